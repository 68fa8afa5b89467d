package com.eldenex.android.profile

import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.account2.AccountManager
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentCustomWebviewBinding
import com.eldenex.logic.profile.WebviewCacheViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Web page screen reached from More, Settings and deep links; opens the page named by the
 * "url_key" argument once a view is bound, until a reset or a new view clears [isLoaded]. A
 * signed-in caller's session arguments (More's and Settings' preferences page) are set as the
 * site's cookies first (writeSessionCookies, as WebviewShopFragment sets them), so the site sees her signed in.
 */
@AndroidEntryPoint
class WebviewCacheFragment : Hilt_WebviewCacheFragment<WebviewCacheViewModel>() {

    @Inject
    lateinit var profile: AccountManager

    var binding: FragmentCustomWebviewBinding? = null

    var isLoaded = false

    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    override val viewModel: WebviewCacheViewModel by viewModels(
        ownerProducer = { viewModelOwner.value },
        factoryProducer = WebviewCacheFragmentFactoryGetter(this, viewModelOwner),
    )

    override val layoutId = R.layout.fragment_custom_webview

    override fun bindViews(view: View) {
        binding = FragmentCustomWebviewBinding.bind(view)
        reload()
    }

    override fun initViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        isLoaded = false
    }

    /** Drops the loaded page and its history, so the next [reload] starts fresh. */
    fun resetWebView() {
        binding?.webView?.let { webView ->
            webView.stopLoading()
            webView.clearHistory()
        }
    }

    /** Loads the argument URL unless the page is already loaded. */
    fun reload() {
        val url = arguments?.getString("url_key") ?: return
        val webView = binding?.webView ?: return
        if (!isLoaded) {
            isLoaded = true
            setSessionCookies()
            webView.loadUrl(url)
        }
    }

    /** The session the caller handed over (buildSessionBundle's keys), as the site's cookies. */
    private fun setSessionCookies() {
        val args = arguments ?: return
        val sessionId = args.getString("sessionId") ?: return
        if (!profile.isLoggedIn()) return
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        cookies.setAcceptThirdPartyCookies(binding?.webView, true)
        writeSessionCookies(cookies, profile, args.getString("domainSSO"), sessionId, args.getString("session_expiry_standard"),
            args.getString("session_expiry_elevated"), args.getString("session_next_refresh"))
    }
}
