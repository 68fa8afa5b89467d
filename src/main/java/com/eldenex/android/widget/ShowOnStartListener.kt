package com.eldenex.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * This listener is intended to be triggered when the height animation starts.
 * It sets the visibility of the associated view to `VISIBLE`, making it visible.
 *
 * @param view The view to be shown.
 */
class ShowOnStartListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Set on start so the view can be seen while its height grows from zero.
        view.visibility = View.VISIBLE
    }

}
