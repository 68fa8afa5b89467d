package com.eldenex.android.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import app.profile.CustomWebChromeClient
import app.profile.CustomDownloadListener
/**
 * Only the clients installed in the constructor ever run; a client passed in from outside is only
 * recorded in a field.
 */
class CustomWebView : WebView {
    internal var delegateClient: WebViewClient? = null
    internal var chromeClient: WebChromeClient? = null
    lateinit var filePathCallbacks: ValueCallback<Array<Uri>>
    var lastClickTime: Long = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val customWebViewClient = CustomWebViewClient(this)
        val customWebChromeClient = CustomWebChromeClient(this)
        // In the layout editor preview the view keeps stock settings and no clients, cookie policy
        // or download listener are installed.
        if (!isInEditMode){
            isFocusable = true
            isFocusableInTouchMode = true
            isSaveEnabled = true
            settings.apply {
                builtInZoomControls = false
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                // Mixed content is blocked by default until setMixedContentAllowed(true) is
                // called.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            setThirdPartyCookiesEnabled(true)
            // super is needed here, because this class's own setters only store the client and
            // never attach it.
            super.setWebViewClient(customWebViewClient)
            super.setWebChromeClient(customWebChromeClient)
            setDownloadListener(CustomDownloadListener(this))
        }
    }

    /** What the page tells its screen: the client reports page start, commit, finish and errors through [listener]. */
    interface PageListener {
        fun onPageError(errorCode: Int, description: String?)

        fun onPageCommitVisible()

        fun onPageStarted()

        fun hideMobileHeader()

        fun onSessionRefreshed()
    }

    interface WebViewListener {
        fun onPageStarted()

        fun onPageFinished()

        fun onReceivedError()
        fun onReload()
        fun onBack()
    }

    /** While false, the client passes page start, commit and finish on to [listener] (nothing sets it yet). */
    var isLoaded = false

    /** When the last page error came, in ms since the epoch. */
    var lastErrorTime: Long = 0

    fun onError(time: Long) {
        lastErrorTime = time
    }

    // True while less than 500 ms have passed since the recorded click time.
    fun isDoubleClick(): Boolean {
        return lastClickTime + 500 >= System.currentTimeMillis()
    }

    fun setMixedContentAllowed(allowed: Boolean) {
        val webViewSettings = settings
        webViewSettings.mixedContentMode =
            if (allowed) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    fun setCookiesEnabled(enabled: Boolean) {
        val cookieManager = CookieManager.getInstance()
        // The CookieManager is shared by every WebView in the process, so this changes cookie
        // acceptance app-wide.
        cookieManager.setAcceptCookie(enabled)
    }

    @SuppressLint("NewApi")
    fun setThirdPartyCookiesEnabled(enabled: Boolean) {
        val mgr = CookieManager.getInstance()
        mgr.setAcceptThirdPartyCookies(this, enabled)
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // Timers are process-wide, so this resumes JavaScript timers for every WebView, not only
        // this one.
        resumeTimers()
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        // Pausing timers is process-wide and affects every WebView in the app.
        pauseTimers()
        super.onPause()
    }
    lateinit var fileChooserParam: WebChromeClient.FileChooserParams

    /**
     * Stores the client without attaching it.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        chromeClient = client
    }
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var listener: PageListener? = null

    override fun setWebViewClient(client: WebViewClient) {
        delegateClient = client
    }

    /** Hands a file chooser's answer to the page that asked ([uploadMessage]), once. */
    fun handleActivityResult(data: Intent?, resultCode: Int) {
        uploadMessage?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        uploadMessage = null
    }

    /** Opens the page's file chooser once the asked permissions are granted; a refusal cancels the page's request. */
    fun handlePermissionsResult(grantResults: IntArray, requestCode: Int) {
        if (uploadMessage == null) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            activityResultLauncher?.launch(fileChooserParam.createIntent())
        } else {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }
}
