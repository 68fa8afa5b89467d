package app.cart.graphql

import app.fragments.PageInfoFields
import app.type.ProductReviewType
import app.checkout2.SearchResultPageInfoType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Paged review list: "items" reuses ProductReviewFragment through a spread, and "page_info"
 * carries the paging state.
 */
object ProductReviewsFragment {
    @JvmField
    val itemsFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "ProductReview",
            listOf("ProductReview")
        ).apply { b(ProductReviewFragment.fields) }
            .a()
    )

    @JvmField
    val pageInfoFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "SearchResultPageInfo",
            listOf("SearchResultPageInfo")
        ).apply { b(PageInfoFields.fields) }
            .a()
    )

    /**
     * Both fields are wrapped in l_2.b, and "items" additionally nests l_2.a inside it;
     * pageInfoFields spreads PageInfoFields.fields.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2(
            "items",
            l_2.b(l_2.a(ProductReviewType.type))
        ).apply { f = itemsFields }
            .a(),
        j_2.a_2(
            "page_info",
            l_2.b(SearchResultPageInfoType.type)
        ).apply { f = pageInfoFields }
            .a()
    )
}
