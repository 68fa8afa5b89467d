package app.cart.data

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Date

// Builds a timestamp for the last second of the given month
fun endOfMonthTimestamp(year: String, month: String): String {
    val yearIndex = (year.toInt())
    val monthIndex = (month.toInt())
    // Throws if month is outside 1..12 or either string isn't numeric.
    val yearMonth = YearMonth.of(yearIndex, monthIndex)
    // The original strings are kept, so month "2" in 2024 gives "2024-2-29 23:59:59", not
    // zero-padded.
    return "$year-$month-${yearMonth.lengthOfMonth()} 23:59:59"
}

// Whether the given "yyyy-MM" month lies before the current month; false if it can't be parsed
@SuppressLint("SimpleDateFormat")
fun isPastMonth(date: String): Boolean {
    var output = false
    try {
        val sdf = SimpleDateFormat("yyyy-MM")
        // The current date is formatted and reparsed so only year and month are compared; the same
        // month gives false.
        output = sdf.parse(sdf.format(Date())).after(sdf.parse(date))
    } catch (e: Exception) {
    }
    return output
}
