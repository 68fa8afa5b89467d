package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback
import com.eldenex.android.R
import lib.ui.common.util.dialog

/** The help icon beside the prescription number: where the number is on the label. */
class PrescriptionInfoClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            dialog(
                activity, activity.getString(R.string.prescription_number), activity.getString(R.string.rx_label_number_help),
                "OK", activity.rxViewBinding.llPharmacyUserSignUp
            )
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
