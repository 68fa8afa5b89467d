package com.eldenex.logic.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the sign-up forms type them: MM/dd/yyyy. */
object DateUtils {
    /** The typed date, or null for text that is no real MM/dd/yyyy date. */
    fun parse(date: String): Calendar? = try {
        val format = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }
        Calendar.getInstance().apply { time = format.parse(date.trim())!! }
    } catch (e: ParseException) {
        null
    }

    /** True when the text is today's date; false for another day or text that is no date. */
    fun isToday(date: String): Boolean {
        val day = parse(date) ?: return false
        val today = Calendar.getInstance()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the text is a date after now; false for a past date or text that is no date. */
    fun isFutureDate(date: String): Boolean = parse(date)?.after(Calendar.getInstance()) ?: false

    /** True when the text is a real MM/dd/yyyy date (02/30/2000 is not). */
    fun isValidDate(date: String): Boolean = parse(date) != null

    /** True when the text is a date no later than now; false for a future date or text that is no date. */
    fun isNotFutureDate(date: String): Boolean = parse(date)?.let { !it.after(Calendar.getInstance()) } ?: false

    /** The date of the given month (1 to 12), day and four-digit year as the forms type it, e.g. 04/07/2023. */
    fun formatDate(month: Int, day: Int, year: Int): String = String.format(Locale.US, "%02d/%02d/%04d", month, day, year)
}
