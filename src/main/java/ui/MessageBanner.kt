package ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of a screen (a Snackbar) with one action button. */
class MessageBanner(
    @StringRes private val message: Int,
    @StringRes private val actionText: Int,
    private val action: View.OnClickListener
) {

    /** Shows the banner on the screen that holds [root]. */
    fun show(root: View) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).setAction(actionText, action).show()
    }
}
