/*
 * Dismisses the SignUpActivity tooltip dialog on click, with the click wrapped in Callback enter
 * and exit calls.
 */
package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback

class DialogDismissClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only kind 0 or 1 gets through; any other value throws NullPointerException before
        // instrumentation starts.
        if (kind != 0) { if (kind != 1) { throw NullPointerException() } }
        // click instrumentation: enter before the handler, exit after it
        Callback.onClick_ENTER(view)
        try {
            (this.target as SignUpActivity).toolTipDialog?.dismiss()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
