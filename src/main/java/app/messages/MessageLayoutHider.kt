package app.messages

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the faded message once its fade animation ends, and puts its alpha back for the next
 * time it is shown.
 */
class MessageLayoutHider(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.alpha = 1f
    }
}
