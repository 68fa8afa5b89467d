package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages outside the app, in the device's browser.
 */
object WebTask {

    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
