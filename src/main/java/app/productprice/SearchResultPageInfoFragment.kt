package app.productprice

import com.apollographql.apollo3.api.Fragment

/**
 * Every paging field is nullable, so callers must supply defaults.
 */
data class SearchResultPageInfoFragment(
    val page_size: Int?,
    val current_page: Int?,
    val total_pages: Int?,
): Fragment.Data
