package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date formats and day arithmetic of the refill review screen (pickup date and time). */
object DateFormats {
    /** Whom a formatted time is for: the user ("hh:mm a") or the refill API ("HH:mm"). */
    enum class Target { FOR_USER, FOR_API }

    /** Pickup and history dates as the API sends them. */
    @JvmField val dateFormat: SimpleDateFormat = app.email.DateFormats.isoDateFormat
    @JvmField val timeFormat: SimpleDateFormat = app.email.DateFormats.timeFormat
    @JvmField val dateTimeFormat: SimpleDateFormat = app.email.DateFormats.pickupDayFormat
    private val userTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    private val apiTimeFormat = SimpleDateFormat("HH:mm", Locale.US)

    /** True when [date] is strictly after [other]; a missing date is never after anything. */
    @JvmStatic
    fun isAfter(date: Date?, other: Date?): Boolean =
        date != null && other != null && date.after(other)

    /** [date] at midnight of its day. */
    @JvmStatic
    fun truncateDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return truncateCalendar(calendar)
    }

    /** The day of [calendar] at midnight (the calendar itself is left as it is). */
    @JvmStatic
    fun truncateCalendar(calendar: Calendar): Date {
        val copy = calendar.clone() as Calendar
        copy.set(Calendar.HOUR_OF_DAY, 0)
        copy.set(Calendar.MINUTE, 0)
        copy.set(Calendar.SECOND, 0)
        copy.set(Calendar.MILLISECOND, 0)
        return copy.time
    }

    /** The API date "yyyy-MM-dd" of a picked day; [month] is 1-based. */
    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int): String = app.email.DateFormats.formatDate(year, month, day)

    /** The date label "EEE, dd MMM" that the screen cuts into weekday, day and month, as the default day's. */
    @JvmStatic
    fun formatApi(calendar: Calendar): String = app.email.DateFormats.formatWeekdayDate(calendar)

    /** The pickup time for the user ("hh:mm a") or for the API ("HH:mm"). */
    @JvmStatic
    fun formatTime(calendar: Calendar, target: Target): String =
        (if (target == Target.FOR_USER) userTimeFormat else apiTimeFormat).format(calendar.time)
}
