package lib.app.main.web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * The privacy/terms dialog's web client: the progress bar shows until the page has loaded, and the
 * page's own links open inside the dialog.
 */
class WebViewClientAuthRefMsg(
    private val activity: Activity,
    private val url: String,
    private val progress: ProgressBar,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        progress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!activity.isFinishing) progress.visibility = View.GONE
    }
}
