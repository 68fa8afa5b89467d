package utils

import java.util.Calendar
import java.util.Date

/** The day of the month with its English ordinal suffix: "1st", "2nd", "3rd", "11th", "22nd". */
fun Date.getDayString(): String {
    val day = Calendar.getInstance().apply { time = this@getDayString }.get(Calendar.DAY_OF_MONTH)
    val suffix = when {
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }
    return "$day$suffix"
}
