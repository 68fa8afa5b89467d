/*
 * Builds a WebView for the hosted web flow and starts loading the given URL at once. Shaped as a
 * (Context) -> WebView, it can be passed directly as a Compose AndroidView factory. Each call
 * makes a new WebView with JavaScript, DOM storage and cookies on, and installs
 * MobileWebViewClient so each committed page gets its script.
 */
package app.stepper

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

internal class WebViewFactory(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {

            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.javaScriptEnabled = true
            settings.userAgentString = "AcmeMobile"
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.databaseEnabled = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            // This flag is static and applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(true)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            val cookieManager = CookieManager.getInstance()

            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(this, true)

            this.webViewClient = MobileWebViewClient()

            loadUrl(url)
        }
    }
}
