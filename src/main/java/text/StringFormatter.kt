package text

/**
 * Joins the given parts in order; null parts are left out.
 */
object StringFormatter {
    @JvmStatic
    fun format(vararg parts: String?): String = parts.filterNotNull().joinToString("")

    /** The same join, under the name the Rx review list's binder calls. */
    @JvmStatic
    fun concat(vararg parts: String?): String = format(*parts)
}
