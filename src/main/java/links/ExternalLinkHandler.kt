package links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui2.AppLinks
import com.eldenex.android.R

/**
 * Opens links the app does not handle itself in whatever app the system offers for them; a bare
 * path (content's links, "/pharmacy/immunizations") is a page of the web site ([AppLinks]). A link of the app's own
 * scheme, which only this app takes, is dropped: the system would hand it back to MainActivity, which has no screen for it.
 */
object ExternalLinkHandler {
    fun open(activity: Activity, url: String) {
        val link = Uri.parse(url).takeIf { it.scheme != null }
            ?: AppLinks.baseUri.buildUpon().appendEncodedPath(url.trimStart('/')).build()
        if (link.toString().startsWith(activity.getString(R.string.dl_scheme), ignoreCase = true)) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, link))
        } catch (e: ActivityNotFoundException) {
            // No app can show the link; it is dropped.
        }
    }
}
