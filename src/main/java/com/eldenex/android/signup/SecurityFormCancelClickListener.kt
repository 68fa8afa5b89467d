package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback

/** Cancel under the form: leaves the screen as the back button does. */
class SecurityFormCancelClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.onBackPressed()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
