package com.eldenex.android.signup

import android.view.View
import com.eldenex.core.signup.BarCodeDisplayData
import io.reactivex.rxjava3.functions.Consumer

/** A scanned label: its prescription number and fill date go into the form, which replaces the scanner. */
class BarcodeDataConsumer(private val activity: RxActivity) : Consumer<BarCodeDisplayData> {
    override fun accept(data: BarCodeDisplayData) {
        activity.dialog?.dismiss()
        val form = activity.rxViewBinding.includeRxLableForm
        form.prescriptionNumber.setText(data.prescriptionNumber)
        form.dateFilled.setText(data.dateFilled)
        activity.rxViewBinding.viewFragmentRefill.root.visibility = View.GONE
        activity.rxViewBinding.rlSignUpLayout.visibility = View.VISIBLE
    }
}
