/*
 * Forwards haptic feedback requests to the wrapped View using a fixed feedback constant.
 */
package app.haptics

import android.view.View

class ViewHapticFeedback(val view: View) : HapticFeedback {

    override fun performHapticFeedback() {
        @Suppress("DEPRECATION")
        view.performHapticFeedback(9)
    }
}
