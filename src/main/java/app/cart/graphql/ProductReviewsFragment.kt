/*
 * Selects one page of product reviews: a required list of reviews and required page info. Each
 * review goes through itemsFields, which adds __typename and an inline fragment on ProductReview
 * carrying ProductReviewFragment.fields. Page info goes through an inline fragment on
 * SearchResultPageInfo carrying PageInfoFields.fields.
 */
package app.cart.graphql

import app.fragments.PageInfoFields
import app.checkout2.ProductReviewType
import app.checkout2.SearchResultPageInfoType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductReviewsFragment {
    @JvmField
    val itemsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "ProductReview",
            listOf("ProductReview")
        ).selections(ProductReviewFragment.fields).build()
    )

    @JvmField
    val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "SearchResultPageInfo",
            listOf("SearchResultPageInfo")
        ).selections(PageInfoFields.fields).build()
    )

    /**
     * items is a non-null list whose entries may be null, since notNull wraps the list and not its
     * element type.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "items",
            ProductReviewType.type.list().notNull()
        ).selections(itemsFields).build(),
        CompiledField.Builder(
            "page_info",
            SearchResultPageInfoType.type.notNull()
        ).selections(pageInfoFields).build()
    )
}
