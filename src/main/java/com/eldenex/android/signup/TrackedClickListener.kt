/*
 * Forwards clicks on sign-up views to RxActivity by mode: 0 validates the form, 1 and 2 both
 * return the sign-up result, and any other mode throws. Each action is wrapped in a Callback
 * enter/exit pair. The exit call sits in finally, so it runs even when the action throws.
 */
package com.eldenex.android.signup

import android.view.View

import com.dynatrace.android.callback.Callback

class TrackedClickListener internal constructor(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                Callback.onClick_ENTER(view)
                try {
                    (target as RxActivity).validateForm()
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            1 -> {
                Callback.onClick_ENTER(view)
                try {
                    (target as RxActivity).returnSignupResult()
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            2 -> {
                Callback.onClick_ENTER(view)
                try {
                    (target as RxActivity).returnSignupResult()
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
