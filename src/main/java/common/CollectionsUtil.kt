package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text for the review cards. */
object CollectionsUtil {
    /** [date] written with the SimpleDateFormat [pattern] (US locale, device time zone). */
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.US).format(date)
}
