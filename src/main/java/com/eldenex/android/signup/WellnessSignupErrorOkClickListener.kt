package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback

/** OK of the error alert of a failed wellness sign-up: closes the alert and shows the form again. */
class WellnessSignupErrorOkClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.dialog?.dismiss()
            activity.rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
