package app.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.eldenex.android.profile.CustomWebView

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
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            webView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
