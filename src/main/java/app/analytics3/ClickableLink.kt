/*
 * Runs the wrapped SpanAction on every click of the span; the clicked view is ignored.
 */
package app.analytics3

import android.text.style.ClickableSpan
import android.view.View
import app.supply.SpanAction

class ClickableLink(@JvmField val link: SpanAction) : ClickableSpan() {
    override fun onClick(view: View) {
        link.run()
    }
}
