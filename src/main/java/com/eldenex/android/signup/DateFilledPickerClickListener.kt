package com.eldenex.android.signup

import android.app.DatePickerDialog
import android.view.View
import com.dynatrace.android.callback.Callback
import java.util.Calendar

/** A tap on the fill-date field opens a date picker (today, no later day) that fills it as MM/DD/YYYY. */
class DateFilledPickerClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            val today = Calendar.getInstance()
            val picker = DatePickerDialog(activity, { _, year, month, day ->
                activity.rxViewBinding.includeRxLableForm.dateFilled.setText(
                    "${activity.padTwoDigits(month + 1)}/${activity.padTwoDigits(day)}/$year"
                )
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            picker.datePicker.maxDate = today.timeInMillis
            picker.show()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
