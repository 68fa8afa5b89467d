package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback
import com.eldenex.android.R
import lib.ui.common.util.dialog

/** The help icon of the security questions: how to pick and answer them. */
class SecurityFormHelpClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            dialog(
                activity, activity.getString(R.string.sign_up_security_questions_instructions_title),
                activity.getString(R.string.rx_label_security_help), "OK", activity.rxViewBinding.llPharmacyUserSignUp
            )
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
