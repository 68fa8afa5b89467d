package com.eldenex.logic.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the sign-up forms type them: MM/dd/yyyy. */
object DateUtils {
    private fun parse(date: String): Calendar? = try {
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

    /** A date picked on a form, shown as the immunization form's date-of-birth check reads it. */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day)
        }
        return SimpleDateFormat(FORM_DATE, Locale.US).format(calendar.time)
    }

    /** Reads a date that [formatDate] wrote. */
    @Throws(ParseException::class)
    fun parseDate(date: String): Date = SimpleDateFormat(FORM_DATE, Locale.US).parse(date.trim())!!

    /** The date as the pharmacy services take it (MM/dd/yyyy). */
    fun toServerDate(date: Date): String = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)

    private const val FORM_DATE = "EEE, dd MMM yyyy"
}
