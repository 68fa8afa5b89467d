package com.eldenex.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/** The soft keyboard as the screens see it. */
object KeyboardUtils {

    /** Told when the soft keyboard opens (true) or closes (false). */
    fun interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    /**
     * Reports each change of the keyboard's state: the keyboard counts as open while it covers more
     * than 15% of the activity's root view (as the visible frame shows it).
     */
    fun addKeyboardToggleListener(activity: Activity, listener: SoftKeyboardToggleListener) {
        val root: View = activity.findViewById(android.R.id.content) ?: return
        var lastVisible: Boolean? = null
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.rootView.height
            val visible = height > 0 && height - frame.bottom > height * 0.15
            if (visible != lastVisible) {
                lastVisible = visible
                listener.onToggleSoftKeyboard(visible)
            }
        })
    }

    /** Opens the soft keyboard for [view] (a field that has focus). */
    fun showKeyboard(view: View) {
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard over [activity]'s focused view, if it is open. */
    fun hideKeyboard(activity: Activity?) {
        if (activity != null) app.util.hideKeyboard(activity)
    }
}
