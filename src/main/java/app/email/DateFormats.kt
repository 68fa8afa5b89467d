/*
 * Formats and parses dates and times for API requests and for display, mostly through
 * SimpleDateFormat instances in Locale.US that live on this object and are shared by every caller.
 * The helpers that take a Calendar turn it into a Date and hand it to one of these shared
 * formatters, and DateFormatType picks between the compact 24-hour API form and the 12-hour form
 * shown to users. The shared formatters use the default time zone, while the UTC helpers build
 * their own formatter on each call. SimpleDateFormat keeps mutable state, so a shared instance
 * must not be used from two threads at once.
 */
package app.email

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateFormats {
    /**
     * FOR_API selects 24-hour forms without AM/PM ("1430" or "14:30"), and FOR_USER selects the
     * 12-hour form "02:30 PM".
     */
    enum class DateFormatType {
        FOR_API,
        FOR_USER
    }

    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val dayOfWeekFormat = SimpleDateFormat("EEE", Locale.US)
    private val compactTimeFormat = SimpleDateFormat("HHmm", Locale.US)
    private val weekdayDateFormat = SimpleDateFormat("EEE, dd MMM", Locale.US)
    private val timeFormat24 = SimpleDateFormat("HH:mm", Locale.US)
    private val time12Format = SimpleDateFormat("hh:mm a", Locale.US)
    val timeFormat = SimpleDateFormat("h:mma", Locale.US)

    /** The weekday's full name ("Tuesday"), as store hours name the next open day. */
    val dayFormat = SimpleDateFormat("EEEE", Locale.US)
    private val weekdayDateTimeFormat = SimpleDateFormat("EEE, dd MMM hh:mm a", Locale.US)
    private val slashDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val onDateTimeFormat = SimpleDateFormat("hh:mm a 'on' MM/dd", Locale.US)
    private val dayMonthYearFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * For Locale.US the SHORT style gives dates such as 3/5/24, and the cast holds because the JDK
     * returns a SimpleDateFormat for this style.
     */
    private val shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US) as SimpleDateFormat
    /**
     * "hh" is the 1–12 hour field, and this is the form formatDateOffsetMonths reads its input
     * text in.
     */
    private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
    /**
     * Computed on first use: 50 days in milliseconds, 50 × 86,400,000 = 4,320,000,000.
     */
    private val _signUpMinAge by lazy {
        val daysMillis = TimeUnit.DAYS.toMillis(50L)
        daysMillis
    }

    /** Pickup dates as the review screens keep them (formatDate / formatCalendarIso). */
    val pickupDateFormat: SimpleDateFormat get() = isoDateFormat

    /** Birth dates as the transfer form takes them, e.g. 04/23/1980. */
    val birthDateFormat: SimpleDateFormat get() = slashDateFormat

    /** A suggested pickup day and time as shown to the user, e.g. "Tue, 14 May 10:30 AM". */
    val pickupDayFormat: SimpleDateFormat get() = weekdayDateTimeFormat

    fun formatCalendarIso(calendar: Calendar): String {
        return isoDateFormat.format(Date(calendar.timeInMillis))
    }

    /** The format a list row sets its own pattern on before formatting (shared: the last pattern set stays). */
    @JvmField val sharedFormat = SimpleDateFormat("MMMM", Locale.US)

    /** Day and year of [date], as they follow its month name ("March 5, 2024"). */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("d, yyyy", Locale.US).format(date)

    fun formatDateIso(date: Date): String {
        return isoDateFormat.format(date)
    }

    /**
     * The month is 1-based and is lowered by one for Calendar's 0-based MONTH, so (2024, 3, 5)
     * gives "2024-03-05". The Calendar is lenient, so (2024, 2, 30) rolls over to "2024-03-01".
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return formatCalendarIso(calendar)
    }

    /** The day [months] months from today, yyyy-MM-dd (the form of an auto-conversion request's expiry). */
    fun formatMonth(months: Int): String {
        // Calendar.add keeps the day inside the target month, so adding 1 month on January 31
        // gives the last day of February.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, months)
        return isoDateFormat.format(calendar.time)
    }

    fun formatDateOffsetMonths(months: Int, dateString: String?): String {
        // With no text, the result is today moved by [months] (2 is Calendar.MONTH). With text,
        // the date is read as yyyy-MM-dd hh:mm:ss and [months] is not applied. Either way the
        // output is dd/MM/yyyy, for example "2024-03-05 10:00:00" gives "05/03/2024".
        val calendar = Calendar.getInstance()
        if (dateString == null) {
            calendar.time = Date()
            calendar.add(2, months)
        } else {
            // Text that doesn't start with that pattern throws ParseException to the caller.
            calendar.time = isoDateTimeFormat.parse(dateString)
        }
        return dayMonthYearFormat.format(calendar.time)
    }

    fun formatDateLong(date: Date): String {
        val locale = Locale.US
        val monthFormat = SimpleDateFormat(" MMM ", locale)
        val yearFormat = SimpleDateFormat(" yyyy", locale)

        val calendar = Calendar.getInstance()
        calendar.time = date

        // The month and year patterns carry their own spaces, so March 5, 2024 comes out as " Mar
        // 5, 2024", with a leading space. The day is read from the Calendar without zero padding.
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        val month = monthFormat.format(date)
        val year = yearFormat.format(date)

        return "$month$day,$year"
    }

    fun formatWeekdayDate(calendar: Calendar): String {
        return weekdayDateFormat.format(Date(calendar.timeInMillis))
    }

    /**
     * With 14:30 as the time, FOR_API gives "1430" and FOR_USER gives "02:30 PM".
     */
    fun formatTime(calendar: Calendar, outputType: DateFormatType): String {
        val date = Date(calendar.timeInMillis)
        return if (outputType == DateFormatType.FOR_API) {
            compactTimeFormat.format(date)
        } else {
            time12Format.format(date)
        }
    }

    /**
     * With 14:30 as the time, FOR_API gives "14:30", and FOR_USER gives the same 12-hour text as
     * formatTime.
     */
    fun formatDateTime(calendar: Calendar, dateFormatType: DateFormatType): String {
        val date = Date(calendar.timeInMillis)
        return if (dateFormatType == DateFormatType.FOR_API) {
            timeFormat24.format(date)
        } else {
            time12Format.format(date)
        }
    }

    fun formatTimeOfDay(hour: Int, minute: Int, outputType: DateFormatType): String {
        // Only the hour (0–23) and minute are set on the current time, and neither output pattern
        // shows seconds. Because the Calendar is lenient, hour 25 rolls into the next day and
        // shows as "01:00 AM".
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return formatTime(calendar, outputType)
    }

    fun isSameDay(date1: String, date2: String): Boolean {
        var d1: Date? = null
        var d2: Date? = null
        try {
            // parse(String) reads only the leading date, so "2024-03-05T09:00" and "2024-03-05"
            // compare equal. Both become local midnight before compareTo.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            d1 = sdf.parse(date1)
            d2 = sdf.parse(date2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return d1!!.compareTo(d2) == 0
    }

    fun isOnOrBeforeToday(dateString: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val inputDate = sdf.parse(dateString)
        // Today is formatted and parsed back to drop its time, so it becomes local midnight like
        // the input. If today is 2024-03-05, then "2024-03-05" and "2024-03-04" give true and
        // "2024-03-06" gives false.
        val today = Calendar.getInstance().time
        val todayDate = sdf.parse(sdf.format(today))
        return todayDate != null && todayDate.compareTo(inputDate) >= 0
    }

    fun currentUtcMillis(): Long {
        // The current time is formatted in GMT to the millisecond and parsed back with the same
        // formatter, which yields the current instant in epoch milliseconds.
        // System.currentTimeMillis() is used if parse returns null.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val formatted = sdf.format(Date())
        val parsed = sdf.parse(formatted)
        return parsed?.time ?: System.currentTimeMillis()
    }

    fun dayWithOrdinal(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar[Calendar.DAY_OF_MONTH]
        // 11, 12 and 13 fall to the else branch, so 12 gives "12th" while 22 gives "22nd".
        return when (day) {
            1, 21, 31 -> "$day" + "st"
            2, 22 -> "$day" + "nd"
            3, 23 -> "$day" + "rd"
            else -> "$day" + "th"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun parseIsoDateTimeMillis(dateTimeFormat: String): Long {
        return try {
            // 'Z' is a literal here, so the zone comes from the formatter's UTC setting, and
            // "2024-03-05T10:15:30.000Z" gives 1709633730000. Any failure, including text without
            // the milliseconds part, gives 0.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.parse(dateTimeFormat)
            date?.time ?: 0L
        } catch (e: Exception) {
            e.message
            0L
        }
    }

    fun toTimestamp(dateTimeFormat: String?): Long? {
        return try {
            // Instant.parse takes ISO-8601 instants such as "2024-03-05T10:15:30Z". Null or
            // malformed input throws inside the try and gives null.
            val instant = Instant.parse(dateTimeFormat)
            instant.toEpochMilli()
        } catch (e: Exception) {
            e.message
            null
        }
    }

    fun isValidIsoDate(text: String): Boolean {
        // The length check rejects short forms such as "2024-3-5", which the non-lenient parser
        // would still accept. Strict parsing then rejects impossible dates such as "2024-02-30".
        // Text after the date is not checked.
        if (text.length < 10) return false
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            sdf.isLenient = false
            sdf.parse(text)
            true
        } catch (e: ParseException) {
            false
        }
    }

    @Throws(ParseException::class)
    fun parseSlashDate(dateStr: String?): Date? {
        // Null text gives null, and text that isn't MM/dd/yyyy throws ParseException to the
        // caller.
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        return if (dateStr != null) sdf.parse(dateStr) else null
    }

    /** A service date ("2026-06-01"); throws ParseException when the text is not one. */
    fun parse(text: String): Date = isoDateFormat.parse(text) ?: throw ParseException(text, 0)
}
