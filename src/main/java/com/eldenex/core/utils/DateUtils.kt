package com.eldenex.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the immunization form shows and sends them. */
object DateUtils {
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
