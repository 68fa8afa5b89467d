/*
 * Search result paging data: page size, current page and total pages, each of which may be null.
 */
package app.productprice

import com.apollographql.apollo3.api.Fragment

data class SearchResultPageInfoFragment(
    val pageSize: Int?,
    val currentPage: Int?,
    val totalPages: Int?,
): Fragment.Data
