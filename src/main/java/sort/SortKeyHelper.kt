package sort

/**
 * The sort key of the offers request: the filter's label names the order, and "Personalized" (any
 * letter case) or no filter asks for the server's own order.
 */
object SortKeyHelper {
    fun toSortKey(sortKey: String?): String =
        if (sortKey.equals("Personalized", ignoreCase = true)) "" else sortKey ?: ""

    /** The category parameter of the offers request: no category (null, empty or "null") drops it. */
    fun mapCategory(categoryId: String?): String? = categoryId?.takeIf { it.isNotEmpty() && it != "null" }
}
