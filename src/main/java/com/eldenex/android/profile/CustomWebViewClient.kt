/*
 * Forwards WebView callbacks to the owning CustomWebView's delegateClient, and uses the
 * WebViewClient defaults when no delegate is set. Page start, commit and finish events also reach
 * the view's listener, but only while isLoaded is false. These three events then go to the
 * delegate without any super call. Errors record the current time through onError and pass the
 * error code and description to the listener. URL loading is always reported as handled; when the
 * delegate declines, some link schemes start an external activity and the URL is still loaded into
 * the view.
 */
package com.eldenex.android.profile

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
/**
 * [CustomWebViewClient]
 *
 * Extended WebViewClient that propagates events to a delegate and can handle default actions.
 *
 * @param webView The CustomWebView instance this client is attached to.
 */
class CustomWebViewClient(private val webView: CustomWebView) : WebViewClient() {
    /**
     * The delegate call returns Unit, which is non-null, so the elvis branch runs super only when
     * delegateClient is null; every forwarding override here follows this pattern.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        webView.delegateClient?.doUpdateVisitedHistory(view, url, isReload)
            ?: super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        webView.delegateClient?.onFormResubmission(view, dontResend, resend)
            ?: super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView, url: String) {
        webView.delegateClient?.onLoadResource(view, url)
            ?: super.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        // The listener is told only before isLoaded becomes true, while the delegate is told on
        // every page.
        if (!webView.isLoaded) {
            webView.listener?.onPageCommitVisible()
        }
        webView.delegateClient?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!webView.isLoaded) {
            webView.listener?.hideMobileHeader()
        }
        webView.delegateClient?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (!webView.isLoaded) {
            webView.listener?.onPageStarted()
        }
        webView.delegateClient?.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        webView.delegateClient?.onReceivedClientCertRequest(view, request)
            ?: super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // The timestamp is recorded even when error is null; the listener call needs the error for
        // its code and description.
        webView.onError(System.currentTimeMillis())
        if (error != null) {
            webView.listener?.onPageError(error.errorCode, error.description?.toString())
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ) {
        webView.delegateClient?.onReceivedHttpAuthRequest(view, handler, host, realm)
            ?: super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @SuppressLint("NewApi")
    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?,
    ) {
        webView.delegateClient?.let {
            it.onReceivedLoginRequest(view, realm, account, args)
        } ?: super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        webView.delegateClient?.onScaleChanged(view, oldScale, newScale)
            ?: super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        webView.delegateClient?.onUnhandledKeyEvent(view, event)
            ?: super.onUnhandledKeyEvent(view, event)
    }

    /**
     * With no delegate this returns null, which WebView treats as an instruction to load the
     * resource itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) =
        webView.delegateClient?.shouldInterceptRequest(view, request)

    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        return webView.delegateClient?.shouldOverrideKeyEvent(view, event)
            ?: super.shouldOverrideKeyEvent(view, event)
    }

    /**
     * This returns true in every case, so WebView never navigates on its own; when delegateClient
     * is null, nothing is loaded at all.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        webView.delegateClient?.let { client ->
            if (!client.shouldOverrideUrlLoading(view, request)) {
                // A mailto: link gives scheme "mailto" and an ACTION_SENDTO intent; http and https
                // links fall to null, start no activity and are only loaded below.
                val uri = Uri.parse(request?.url.toString())
                val intent = when (uri.scheme) {
                    "mailto" -> Intent(Intent.ACTION_SENDTO, uri)
                    "tel" -> Intent(Intent.ACTION_DIAL, uri)
                    "sms" -> Intent(Intent.ACTION_SENDTO, uri)
                    "whatsapp" -> Intent(Intent.ACTION_SENDTO, uri).setPackage("com.whatsapp")
                    else -> null
                }
                intent?.let {
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and webView.context is not necessarily an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        webView.context.startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the intent, for example when the pinned package is
                        // not installed, the exception is printed and loading continues.
                        e.printStackTrace()
                    }
                }
                // This load runs whether or not an intent was started.
                view?.loadUrl(request?.url.toString())
            }
        }

        return true
    }
}
