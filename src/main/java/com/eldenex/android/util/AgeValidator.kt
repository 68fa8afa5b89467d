package com.eldenex.android.util

import com.eldenex.logic.common.DateUtils
import java.util.Calendar

/** The sign-up forms' age rule. */
object AgeValidator {
    /** Whether a MM/DD/YYYY date of birth is at least 18 years ago; a date that cannot be read is not. */
    fun isAdult(dob: String): Boolean {
        val birth = DateUtils.parse(dob) ?: return false
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        return !birth.after(adult)
    }
}
