package com.eldenex.android.signup

import android.app.DatePickerDialog
import android.view.View
import com.dynatrace.android.callback.Callback
import java.util.Calendar

/** A tap on the date-of-birth field opens a date picker (at the last picked date, else today) that fills it as MM/DD/YYYY. */
class DateOfBirthClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            if (activity.year == RxActivity.DEFAULT_FLAG) {
                val today = Calendar.getInstance()
                activity.year = today.get(Calendar.YEAR)
                activity.month = today.get(Calendar.MONTH)
                activity.day = today.get(Calendar.DAY_OF_MONTH)
            }
            val picker = DatePickerDialog(activity, { _, year, month, day ->
                activity.year = year
                activity.month = month
                activity.day = day
                activity.rxViewBinding.includeRxLableForm.dateOfBirth.setText(
                    "${activity.padTwoDigits(month + 1)}/${activity.padTwoDigits(day)}/$year"
                )
            }, activity.year, activity.month, activity.day)
            picker.datePicker.maxDate = System.currentTimeMillis()
            picker.show()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
