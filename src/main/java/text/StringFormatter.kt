package text

/**
 * Joins the given parts in order; null parts are left out.
 */
object StringFormatter {
    @JvmStatic
    fun format(vararg parts: String?): String = parts.filterNotNull().joinToString("")
}
