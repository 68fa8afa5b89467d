// Stand-in for the digital weekly-ad SDK (package com.welvafen.pr1digitalad), a vendor library that no registry here serves:
// the ad view. The vendor's ad service cannot be reached, so the view is a WebView with a plain page
// saying the weekly ad is not available for the store; actions sent to it are kept, none come back.
package com.welvafen.pr1digitalad

import android.content.Context
import android.webkit.WebView

class DigitalAd(context: Context, val input: DigitalAdInput) {
    val viewRef: WebView? = WebView(context).apply {
        loadDataWithBaseURL(
            null,
            "<html><body><p>The weekly ad for store " + android.text.Html.escapeHtml(input.storeID) +
                " is not available.</p></body></html>",
            "text/html",
            "utf-8",
            null,
        )
    }

    /** Actions sent to the ad, oldest first. */
    val dispatched = mutableListOf<ActionPayload>()

    fun dispatch(payload: ActionPayload) {
        dispatched += payload
    }

    companion object {
        /** The last value the ad's page handed back (none here, as no ad page runs). */
        @Volatile
        var lastValue: String? = null
            private set

        @JvmStatic
        fun onValueReceived(value: String?) {
            lastValue = value
        }
    }
}
