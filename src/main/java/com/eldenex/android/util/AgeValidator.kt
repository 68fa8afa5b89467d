package com.eldenex.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The sign-up forms' age rule. */
object AgeValidator {
    /** Whether a MM/DD/YYYY date of birth is at least 18 years ago; a date that cannot be read is not. */
    fun isAdult(dob: String): Boolean {
        val birth = try {
            SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }.parse(dob)
        } catch (e: ParseException) {
            null
        } ?: return false
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        return !birth.after(adult.time)
    }
}
