package com.eldenex.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * This listener is intended to be triggered when the height animation ends.
 * It sets the visibility of the associated view to `GONE`, effectively hiding it.
 *
 * @param view The view to be hidden.
 */
class HideOnEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Setting GONE frees the space, since the height animation ends at zero.
        view.visibility = View.GONE
    }

}
