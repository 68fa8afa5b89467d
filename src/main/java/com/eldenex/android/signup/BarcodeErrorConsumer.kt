package com.eldenex.android.signup

import android.view.View
import com.eldenex.android.R
import com.eldenex.logic.exception.AppException
import io.reactivex.rxjava3.functions.Consumer
import lib.ui.common.util.dialog

/** A scan that gave no label data: the form comes back with an alert (a barcode that is no prescription label says so). */
class BarcodeErrorConsumer(private val activity: RxActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.dialog?.dismiss()
        activity.rxViewBinding.viewFragmentRefill.root.visibility = View.GONE
        activity.rxViewBinding.rlSignUpLayout.visibility = View.VISIBLE
        val message = if (error is AppException && error.errorType == 2) {
            activity.getString(R.string.rx_label_invalid_barcode)
        } else {
            error.message.toString()
        }
        dialog(activity, "Error", message, "OK", activity.rxViewBinding.llPharmacyUserSignUp)
    }
}
