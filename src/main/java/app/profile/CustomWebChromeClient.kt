/*
 * Forwards every WebChromeClient callback the WebView makes to a handler that the CustomWebView
 * exposes as chromeClient. Each override reads that property at call time. When it is set, the
 * call and its return value go to that handler; otherwise the WebChromeClient base behaviour runs.
 * The handler can therefore be swapped or cleared at any time without installing a new client on
 * the WebView. No state is kept apart from the wrapped view.
 */
package app.profile

import android.graphics.Bitmap
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.eldenex.android.profile.CustomWebView
/**
 * The delegate is not cached here; every callback looks up webView.chromeClient afresh.
 */
class CustomWebChromeClient(val webView: CustomWebView) : WebChromeClient() {
    /**
     * The base implementation returns null, so with no delegate the WebView uses its default
     * poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        if (webView.chromeClient != null) {
            return webView.chromeClient!!.defaultVideoPoster
        }
        return super.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View? {
        if (webView.chromeClient != null) {
            return webView.chromeClient!!.videoLoadingProgressView
        }
        return super.getVideoLoadingProgressView()
    }

    /**
     * The callback is handed to exactly one handler, the delegate or the base class.
     */
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.getVisitedHistory(callback)
        } else {
            super.getVisitedHistory(callback)
        }
    }

    override fun onCloseWindow(window: WebView) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onCloseWindow(window)
        } else {
            super.onCloseWindow(window)
        }
    }

    /**
     * Returning true marks the console message as handled. The base returns false, which lets the
     * WebView log it itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onConsoleMessage(consoleMessage)
        } else {
            super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * The delegate decides whether a new window is created. The base returns false, which refuses
     * the new window, so resultMsg is not used.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        } else {
            super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    override fun onGeolocationPermissionsHidePrompt() {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onGeolocationPermissionsHidePrompt()
        } else {
            super.onGeolocationPermissionsHidePrompt()
        }
    }

    /**
     * Whichever handler receives the prompt owns the callback and decides whether to grant the
     * origin.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onGeolocationPermissionsShowPrompt(origin, callback)
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    /**
     * The delegate is read once into a local, so the check and the call use the same object.
     */
    override fun onHideCustomView() {
        val customView = webView.chromeClient
        if (customView != null) {
            customView.onHideCustomView()
        } else {
            super.onHideCustomView()
        }
    }

    /**
     * For all the onJs* dialog callbacks, true means the handler has taken over and must complete
     * result by confirming or cancelling. False lets the WebView show its own dialog.
     */
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onJsAlert(view, url, message, result)
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }

    override fun onJsBeforeUnload(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onJsBeforeUnload(view, url, message, result)
        } else {
            super.onJsBeforeUnload(view, url, message, result)
        }
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onJsConfirm(view, url, message, result)
        } else {
            super.onJsConfirm(view, url, message, result)
        }
    }

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        return if (webView.chromeClient != null) {
            webView.chromeClient!!.onJsPrompt(view, url, message, defaultValue, result)
        } else {
            super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }

    /**
     * The base implementation denies the request, so with no delegate every web permission request
     * is refused.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onPermissionRequest(request)
        } else {
            super.onPermissionRequest(request)
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onPermissionRequestCanceled(request)
        } else {
            super.onPermissionRequestCanceled(request)
        }
    }

    /**
     * newProgress runs from 0 to 100 and is forwarded unchanged.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onProgressChanged(view, newProgress)
        } else {
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onReceivedIcon(view, icon)
        } else {
            super.onReceivedIcon(view, icon)
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onReceivedTitle(view, title)
        } else {
            super.onReceivedTitle(view, title)
        }
    }

    override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onReceivedTouchIconUrl(view, url, precomposed)
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed)
        }
    }

    override fun onRequestFocus(view: WebView) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onRequestFocus(view)
        } else {
            super.onRequestFocus(view)
        }
    }

    /**
     * Show and hide are routed independently. If chromeClient changes between them, the hide goes
     * to the new handler or to the base class.
     */
    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (webView.chromeClient != null) {
            webView.chromeClient!!.onShowCustomView(view, callback)
        } else {
            super.onShowCustomView(view, callback)
        }
    }

}
