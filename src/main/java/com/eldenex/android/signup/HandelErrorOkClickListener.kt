package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback

/** OK of the error alert of a failed request: closes the alert (the form is already back on screen). */
class HandelErrorOkClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.dialog?.dismiss()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
