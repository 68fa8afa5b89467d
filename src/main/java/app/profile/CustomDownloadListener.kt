package app.profile

import android.content.ActivityNotFoundException
import android.webkit.DownloadListener
import com.eldenex.android.profile.CustomWebView
import web.WebTask

/**
 * Download listener of [CustomWebView]: a file the page offers for download is handed to the app
 * that views its link (the browser fetches it), as the web client hands on mailto and tel links.
 */
class CustomDownloadListener(private val webView: CustomWebView) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        try {
            WebTask.openUrl(webView.context, url)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
