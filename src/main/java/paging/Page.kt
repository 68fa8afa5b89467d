package paging

/**
 * One page of a paged server answer: its number, the number of pages and of items in all, and
 * its items (which a repository may filter after loading).
 */
data class Page<T>(
    val currentPage: Int,
    val totalPages: Int,
    val totalItems: Int,
    var data: List<T>
)
