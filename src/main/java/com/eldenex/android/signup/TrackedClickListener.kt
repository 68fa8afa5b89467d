package com.eldenex.android.signup

import android.view.View

import f.d.a.c.b

class TrackedClickListener internal constructor(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * Each branch wraps its call in b.d and b.f. The finally makes sure b.f runs even if the
     * handler throws.
     */
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                b.d(b.c.Clicked, view)
                try {
                    (target as RxActivity).validateForm()
                } finally {
                    b.f(b.c.Clicked)
                }
            }
            1 -> {
                b.d(b.c.Clicked, view)
                try {
                    (target as RxActivity).returnSignupResult()
                } finally {
                    b.f(b.c.Clicked)
                }
            }
            // Modes 1 and 2 do the same thing. Any mode outside 0 to 2 throws.
            2 -> {
                b.d(b.c.Clicked, view)
                try {
                    (target as RxActivity).returnSignupResult()
                } finally {
                    b.f(b.c.Clicked)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
