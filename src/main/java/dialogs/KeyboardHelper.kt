package dialogs

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of a screen. */
object KeyboardHelper {
    /** Hides the keyboard shown for [activity]'s focused view; [flags] go to hideSoftInputFromWindow. */
    @JvmStatic
    fun hide(activity: Activity, flags: Int) {
        val focus = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(focus.windowToken, flags)
    }
}
