/*
 * Hosts one WebView shared through a companion property of the main activity: bindViews configures
 * it, addScene writes session cookies, moves it into this fragment's holder layout and starts a
 * load, and onPause and onDestroy take it out again. Values restored in onInitialize drive
 * addScene, choosing between loading the stored URL and running a page script through
 * navigateShopCart for the express-reorder path. The WebView's page listener and the inner
 * WebViewClient call back here to hide the progress indicator, show the WebView, log errors and
 * route links. Callbacks that use binding with !! expect to run between bindViews and
 * onDestroyView.
 */
package com.eldenex.android.profile

import app.account2.AccountManager

import analytics.AnalyticsTracker

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

import com.adobe.marketing.mobile.edge.identity.Identity
import com.eldenex.android.MainActivity.Companion.ShopWebview
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentCustomWebviewBinding
import com.eldenex.logic.profile.WebviewCacheViewModel

import customtabs.CustomTabsHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import logging.ErrorLogger

import app.preferences.PreferenceManager
@AndroidEntryPoint
class WebviewShopFragment : Hilt_WebviewShopFragment<WebviewCacheViewModel>(), CustomWebView.PageListener {

    @Inject
    lateinit var raPreferenceManager: PreferenceManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var cookieManager: CookieManager
    /**
     * Only restored state sets url here; addScene loads it unless fromExpressReorder is set.
     */
    private var url: String? = null
    private var localUrl: String? = null
    /**
     * When non-null and the user is logged in, addScene writes it into cookies, and
     * navigateShopCart puts it into the reorder script.
     */
    private var sessionId: String? = null
    private var binding: FragmentCustomWebviewBinding? = null
    override val viewModel: WebviewCacheViewModel by viewModels()
    /**
     * The session fields start as "" but become null after a restore that lacks their key, since
     * Bundle.getString returns null then; they are passed unchanged to writeSessionCookies.
     */
    private var sessionExpiryStandard: String? = ""
    private var sessionExpiryElevated: String? = ""
    private var sessionNextRefresh: String? = ""
    private var domainSso: String? = ""
    /**
     * Enables the back-key history listener installed in addScene.
     */
    private var shopCart = false
    private var fromExpressReorder = false
    private var reorderId = ""
    /**
     * Inner class, so its callbacks reach this fragment's binding, context and nav controller.
     */
    private val webViewClient = ShopWebViewClient()
    override val layoutId = R.layout.fragment_custom_webview


    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        println("onresume")
        // The WebView stays hidden until addScene or onPageCommitVisible sets it visible again.
        ShopWebview!!.visibility = View.GONE
        ShopWebview?.onResume()
        viewModel.setSelectedNavigationMenuItem(View.GONE, getString(R.string.tab_shop))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViews(view: View) {
        binding = FragmentCustomWebviewBinding.bind(view)
        // Configuration is skipped when the shared WebView is null, which happens after
        // onRenderProcessGone destroys it.
        if (ShopWebview != null) {
            ShopWebview?.listener = this@WebviewShopFragment
            ShopWebview?.setMixedContentAllowed(true)
            ShopWebview?.setCookiesEnabled(true)

            ShopWebview?.setThirdPartyCookiesEnabled(true)
            ShopWebview?.setWebViewClient(webViewClient)

            // Page scripts reach this fragment as window.Android; only @JavascriptInterface
            // methods such as addToCartHandler are callable.
            ShopWebview!!.addJavascriptInterface(
                this@WebviewShopFragment,
                "Android"
            )

            val settings: WebSettings = ShopWebview!!.getSettings()
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            // The WebView is shared, so bindViews can run many times on one settings object; the
            // contains check keeps the marker from being appended twice.
            val ua: String = settings.getUserAgentString()
            if (!ua.contains("EldeNexMobile")) {
                settings.setUserAgentString(settings.getUserAgentString() + " EldeNexMobile")
            }
            // Serves cached copies even when expired and goes to the network only when nothing is
            // cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.useWideViewPort = true

            settings.useWideViewPort = true

            settings.setDatabaseEnabled(false)

            settings.setJavaScriptCanOpenWindowsAutomatically(true)

            settings.setDomStorageEnabled(true)
            settings.loadWithOverviewMode = true
            ShopWebview!!.setLayerType(
                View.LAYER_TYPE_HARDWARE,
                null
            )
        }
    }

    override fun onDestroy() {
        if (ShopWebview != null) {
            // A View may have only one parent, so it is detached here before the next fragment
            // adds it to its own holder.
            if (ShopWebview!!.getParent() != null) {
                val parent = ShopWebview!!.getParent()
                (parent as ViewGroup).removeView(ShopWebview)
            }
            // Drops the back-key listener that addScene may have installed.
            ShopWebview!!.setOnKeyListener(null)
        }
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        binding!!.wvProgressDialog.visibility = View.GONE
        if (ShopWebview != null) {
            ShopWebview!!.onPause()
        }
        // Detaching on every pause is why addScene removes and re-adds the WebView each time.
        if (ShopWebview!!.getParent() != null) {
            val parent = ShopWebview!!.getParent()
            (parent as ViewGroup).removeView(ShopWebview)
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (ShopWebview != null) {
            // Grant results go to the WebView, which handles the request code itself.
            ShopWebview!!.handlePermissionsResult(grantResults, requestCode)
        }

    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Keys missing from the bundle give null for strings, false for flags and "" for
        // reorderId.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url_key")
            sessionId = savedInstanceState.getString("sessionId")
            sessionExpiryStandard = savedInstanceState.getString("session_expiry_standard")
            sessionExpiryElevated = savedInstanceState.getString("session_expiry_elevated")
            sessionNextRefresh = savedInstanceState.getString("session_next_refresh")
            domainSso = savedInstanceState.getString("domainSSO")
            localUrl = savedInstanceState.getString("local_url_key")
            shopCart = savedInstanceState.getBoolean("shop_cart", false)
            fromExpressReorder = savedInstanceState.getBoolean("fromExpressReorder", false)
            reorderId = savedInstanceState.getString("ReOrderId", "")
            if (savedInstanceState.containsKey("fromToolbar")) {
                savedInstanceState.getInt("fromToolbar")
            }
        }
        if (ShopWebview != null) {
            // The WebView receives the launcher, so an activity it starts reports data and result
            // code back through handleActivityResult.
            val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                ShopWebview?.handleActivityResult(result.data, result.resultCode)
            }
            ShopWebview!!.activityResultLauncher = registerForActivityResult
        }
    }

    override fun initViews() {

    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        val url = url
        val data = sessionId
        // Cookies are accepted before any session cookie is written, and both happen before the
        // load below, so the first request can carry them.
        if (accountManager.isLoggedIn()) {
            cookieManager.setAcceptThirdPartyCookies(ShopWebview, true)
            cookieManager.setAcceptCookie(true)
        }
        if (data != null && accountManager.isLoggedIn()) {
            writeSessionCookies(cookieManager, accountManager, domainSso, data, sessionExpiryStandard, sessionExpiryElevated, sessionNextRefresh)
            cookieManager.getCookie(domainSso)
        }

        ShopWebview!!.setVisibility(View.VISIBLE)

        // Removes the WebView from whatever parent it still has, then adds it as the first child
        // of this holder.
        if (ShopWebview?.getParent() != null) {

            val parent = ShopWebview?.getParent()
            (parent as ViewGroup).removeView(ShopWebview)
        }
        binding!!.llWebViewHolder.addView(ShopWebview, 0)
        // Example: fromExpressReorder true ignores url and runs navigateShopCart; false with url
        // null starts no load at all.
        if (fromExpressReorder) {
            // The navigation waits for Identity.getUrlVariables to call back; the variables it
            // provides are not used.
            Identity.getUrlVariables { navigateShopCart(this) }
        } else {
            if (url != null) {
                Identity.getUrlVariables { ShopWebview?.loadUrl(url) }
            }
        }

        // Only when shopCart is set does the back key walk WebView history instead of leaving the
        // screen.
        if (shopCart) {
            val shopWebview = ShopWebview
            if (shopWebview != null) {
                // Back key steps back through the shop pages while there is history
                shopWebview.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && shopWebview.canGoBack()) {
                        shopWebview.goBack()
                        true
                    } else {
                        false
                    }
                }
            }
        }


    }

    override fun onPageError(errorCode: Int, description: String?) {
        binding!!.wvProgressDialog.visibility = View.GONE
        // errorCode is an Int, so this branch runs on every page error.
        if (errorCode != null) {
            ErrorLogger.logError("err_shop_page $description", 9, errorCode.toString())
        }
    }

    /**
     * Reverses the GONE set by onResume and navigateShopCart once the new page has content to
     * draw, after asking the page script to hide its web header.
     */
    override fun onPageCommitVisible() {
        ShopWebview!!.evaluateJavascript("window.EldeNex.hideForMobileApp()",null)
        println("onPageCommitVisible")
        ShopWebview?.setVisibility(View.VISIBLE)
        binding!!.wvProgressDialog.visibility = View.GONE
    }

    override fun onPageStarted() {

    }

    override fun hideMobileHeader() {
        ShopWebview!!.evaluateJavascript("window.EldeNex.hideForMobileApp()",null)
    }

    override fun onSessionRefreshed() {

    }

    /**
     * Page JavaScript calls this as window.Android.addToCartHandler; WebView runs such calls on
     * its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun addToCartHandler(productCount: Int) {
        viewModel.cartCount.map(productCount)
    }


    private inner class ShopWebViewClient : WebViewClient() {

        /**
         * didCrash false means the system ended the renderer rather than it crashing; the WebView
         * is then logged, removed, destroyed and nulled, and returning true keeps the app alive,
         * while returning false lets the system handle the crash.
         */
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            if (!detail.didCrash()) {
                super.onRenderProcessGone(view, detail)
                val map = HashMap<String, String>()
                map["err_webview_crash"] = detail.toString()
                AnalyticsTracker.trackEvent("err_webview_crash", map)
                val wv = ShopWebview

                if (wv != null) {
                    val layout = binding!!.llWebViewHolder as ViewGroup
                    layout.removeView(wv)
                    wv.destroy()
                    // Later null checks, such as those in bindViews and
                    // onRequestPermissionsResult, then skip their work.
                    ShopWebview = null
                }

                return true // The app continues executing.
            }
            // Pass the error to the system.
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val errorCode = error?.errorCode
            // Concatenating with "" turns a null description into the text "null".
            val rawUrl = "" + error?.description
            if (errorCode != null) {
                ErrorLogger.logError("err_shop_page $rawUrl", 9, errorCode.toString())
            }
        }
        /**
         * Always returns true, so the WebView never follows a link by itself; allowed hosts are
         * reloaded explicitly with loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            var uri = ""
            if (url != null) {
                when {
                    // Matches the scheme text anywhere in the URL and switches to the store
                    // navigation graph.
                    url.contains("riteaidmobile://storelocator") -> {
                        NavHostFragment.findNavController(this@WebviewShopFragment).navigate(R.id.store_graph, null, null)
                    }
                    isEldeNexHost(url) -> {
                        view?.loadUrl(url)
                    }
                    else -> {
                        uri = url
                        val builder = CustomTabsIntent.Builder()
                        // set default toolbar color
                        val colorInt: Int = ContextCompat.getColor(
                            requireContext(),
                            R.color.navy_blue
                        )
                        builder.setToolbarColor(colorInt)
                        builder.setShowTitle(false)
                        builder.setUrlBarHidingEnabled(true)

                        // set custom anim
                        builder.setStartAnimations(
                            requireContext(), R.anim.slide_from_right, R.anim.slide_to_left)


                        // set custom anim
                        builder.setExitAnimations(
                            requireContext(),
                            R.anim.slide_from_left,
                            R.anim.slide_to_right)
                        val customTabsIntent: CustomTabsIntent = builder.build()

                        // set preferred package, if exists, for this implicit intent
                        var packageName = CustomTabsHelper.getPreferredPackageName(requireContext())

                        val edPackage = customTabsIntent.intent
                        if (packageName != null) {
                            edPackage.setPackage(packageName)
                        }
                        // CUSTOM TABS CODE ENDS
                        try {

                            val context: Context = requireContext()

                            // If no app can open the URI, the ActivityNotFoundException is only
                            // printed and nothing is shown.
                            edPackage.data = Uri.parse(uri)
                            ContextCompat.startActivity(context, edPackage, customTabsIntent.startAnimationBundle)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return true
        }

        /**
         * Matches the bare host or any subdomain, case-insensitively. "Shop.EldeNex.com" passes.
         * "eldenex.com.example.org" and "notriteaid.com" fail. A URL with no parsable host returns
         * false.
         */
        private fun isEldeNexHost(url: String): Boolean {
            val host = Uri.parse(url).host?.lowercase() ?: return false
            return host == "eldenex.com" || host.endsWith(".eldenex.com")
        }
    }

    companion object {

        /**
         * Shows the progress indicator and hides the WebView until onPageCommitVisible; when
         * logged in, a script runs only if fromExpressReorder is set.
         */
        fun navigateShopCart(fragment: WebviewShopFragment) {
            fragment.binding!!.wvProgressDialog.visibility = View.VISIBLE
            ShopWebview!!.visibility = View.GONE

            if (fragment.accountManager.isLoggedIn()) {
                var customerNumber = ""
                // customerNumber stays "" when the stored value is null or empty.
                if (!TextUtils.isEmpty(fragment.raPreferenceManager.getUser().customerNumber))
                    customerNumber =
                        fragment.raPreferenceManager.getUser().customerNumber!!
                val fromExpressReorder = fragment.fromExpressReorder
                if (fromExpressReorder) {
                    // Example: reorderId "12", sessionId "ab", customerNumber "C9" gives
                    // eldeNexShopNavigate('sales/order/reorder/order_id/12/', 'POST', 'ab', 'C9'),
                    // the last gap being a no-break space, which JavaScript treats as whitespace;
                    // a null sessionId becomes 'null'.
                    ShopWebview!!.evaluateJavascript(
                        "eldeNexShopNavigate('sales/order/reorder/order_id/"
                                + fragment.reorderId
                                + "/', 'POST', '" + fragment.sessionId + "',\u00a0'" + customerNumber + "')",
                        null
                    )
                }
            } else {
                // Logged out: opens the cart by GET, with null for session and customer.
                ShopWebview!!.evaluateJavascript(
                    "eldeNexShopNavigate('checkout/cart',\u00a0'GET',\u00a0null,\u00a0null)",
                    null
                )
            }
        }
    }

}
