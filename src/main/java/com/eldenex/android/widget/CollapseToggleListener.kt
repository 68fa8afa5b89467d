package com.eldenex.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * This listener is triggered when a collapse or expand animation starts.
 * It handles the toggling of the expanded state, rotates the associated
 * icon, and reads the collapse listener.
 *
 * @param layout The CollapsableLayout to be animated and toggled.
 */
class CollapseToggleListener(private val layout: CollapsableLayout) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        onAnimationEnd(animation)
        // The icon angle is chosen from the state before the toggle: collapsing turns it to 180
        // degrees, expanding turns it back to 0.
        val rotation = if (layout.expanded) 180f else 0f
        layout.run {
            binding?.run {
                icon?.animate()?.setDuration(300)?.rotation(rotation)?.start()
            }
            // The state flips when the animation starts, not when it ends.
            expanded = !expanded
            listner
        }

    }

}
