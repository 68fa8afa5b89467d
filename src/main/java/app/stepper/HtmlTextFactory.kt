/*
 * Builds TextViews for AndroidView whose link spans respond to taps through LinkMovementMethod.
 */
package app.stepper

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

object HtmlTextFactory : (Context) -> TextView {

    override fun invoke(context: Context): TextView {
        return TextView(context).also {
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
