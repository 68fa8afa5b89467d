package sort

/**
 * The sort key of the offers request: the filter's label names the order, and "Personalized" (any
 * letter case) or no filter asks for the server's own order.
 */
object SortKeyHelper {
    fun toSortKey(sortKey: String?): String =
        if (sortKey.equals("Personalized", ignoreCase = true)) "" else sortKey ?: ""
}
