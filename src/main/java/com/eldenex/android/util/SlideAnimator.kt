package com.eldenex.android.util

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Slides a view in or out sideways, a step of a multi-step form at a time. */
object SlideAnimator {
    private fun slide(context: Context, view: View, fromX: Float, toX: Float) {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        view.startAnimation(animation)
    }

    fun slideInFromLeft(context: Context, view: View) = slide(context, view, -1f, 0f)

    fun slideInFromRight(context: Context, view: View) = slide(context, view, 1f, 0f)

    fun slideOutToLeft(context: Context, view: View) = slide(context, view, 0f, -1f)

    fun slideOutToRight(context: Context, view: View) = slide(context, view, 0f, 1f)
}
