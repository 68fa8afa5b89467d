package com.eldenex.android.signup

import android.view.View
import com.eldenex.android.R
import com.eldenex.logic.common.DateUtils

/** Leaving the date-of-birth field marks a typed date that is no real MM/DD/YYYY date. */
class DateOfBirthFocusListener(private val activity: RxActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val field = activity.rxViewBinding.includeRxLableForm.dateOfBirth
        val text = field.text.toString().trim()
        if (!hasFocus && text.isNotEmpty() && !DateUtils.isValidDate(text)) {
            activity.showFieldError(field, activity.getString(R.string.invalid_date_format))
        }
    }
}
