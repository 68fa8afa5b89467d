/*
 * Turns the filter value "All" (in any case) or null into an empty string, and records whether the
 * device runs Android 13 or later.
 */
package app.email

object FilterUtils {
    val isTiramisuOrLater = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

    fun blankIfAll(source: String?): String {
        if (source.equals("All", ignoreCase = true)) return ""
        return source ?: ""
    }
}
