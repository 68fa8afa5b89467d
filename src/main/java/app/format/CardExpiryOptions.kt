package app.format

import java.text.DateFormatSymbols
import java.util.Calendar

/** The card form's expiry months: "01 - January" ... "12 - December"; the part before " - " is stored. */
fun monthOptions(): List<String> =
    DateFormatSymbols.getInstance().months.take(12).mapIndexed { index, name -> "%02d - %s".format(index + 1, name) }

/** The card form's expiry years: this year and the next [YEARS_AHEAD]. */
fun yearOptions(): List<String> {
    val year = Calendar.getInstance().get(Calendar.YEAR)
    return (year..year + YEARS_AHEAD).map { it.toString() }
}

private const val YEARS_AHEAD = 10
