package app.forms

import sorting.SortOption
/**
 * A null category uid means the search is not limited to one category.
 */
data class ProductSearch(
    val query: String,
    val sort: SortOption,
    val categoryUid: String?,
)
