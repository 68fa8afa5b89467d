/*
 * Dismisses the SignUpActivity tooltip dialog on click, between the b.d and b.f calls.
 */
package com.eldenex.android.signup

import android.view.View
import f.d.a.c.b

class DialogDismissClickListener2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) { if (kind != 1) { throw NullPointerException() } }
        // click instrumentation: enter before the handler, exit after it
        b.d(b.c.Clicked, view)
        try {
            (this.target as SignUpActivity).toolTipDialog?.dismiss()
        } finally {
            // Sits in finally, so b.f follows b.d even when the cast or dismiss throws.
            b.f(b.c.Clicked)
        }
    }
}
