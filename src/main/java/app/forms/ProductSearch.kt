/*
 * Search input: free-text query, sort order and optional category.
 */
package app.forms

import app.product.ProductSort
data class ProductSearch(
    val query: String,
    val sort: ProductSort,
    val categoryUid: String?,
)
