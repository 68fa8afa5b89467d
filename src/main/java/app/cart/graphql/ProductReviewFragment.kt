/*
 * Selects one product review: nickname, summary, text, average rating, creation time, the reviewed
 * product and a per-rating breakdown. Every field is required, including product and the
 * ratings_breakdown list, though entries inside that list may be null. The product goes through
 * productFields, which applies ProductFields only, not ProductInterfaceFragment, so a review
 * carries no media gallery or description.
 */
package app.cart.graphql

import app.fragments.ProductFields
import app.checkout2.FloatType
import app.checkout2.ProductInterfaceType
import app.checkout2.ProductReviewRatingType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductReviewFragment {
    /**
     * A returned product matches only if its __typename is in this list; for example, a review of
     * a GiftCardProduct matches because that name is the seventh entry.
     */
    @JvmField
    val productFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "ProductInterface",
            listOf(
                "VirtualProduct",
                "SimpleProduct",
                "DownloadableProduct",
                "BundleProduct",
                "GroupedProduct",
                "ConfigurableProduct",
                "GiftCardProduct"
            )
        ).selections(ProductFields.fields).build()
    )

    /**
     * Each breakdown entry is a name and value pair of required strings, selected directly without
     * __typename.
     */
    @JvmField
    val ratingsBreakdownFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
        CompiledField.Builder("value", StringScalar.type.notNull()).build()
    )

    /**
     * created_at is selected as a plain required string, with no date type attached here.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("nickname", StringScalar.type.notNull()).build(),
        CompiledField.Builder("summary", StringScalar.type.notNull()).build(),
        CompiledField.Builder("text", StringScalar.type.notNull()).build(),
        CompiledField.Builder("average_rating", FloatType.type.notNull()).build(),
        CompiledField.Builder(
            "product",
            ProductInterfaceType.type.notNull()
        ).selections(productFields).build(),
        CompiledField.Builder(
            "ratings_breakdown",
            ProductReviewRatingType.type.list().notNull()
        ).selections(ratingsBreakdownFields).build(),
        CompiledField.Builder("created_at", StringScalar.type.notNull()).build()
    )
}
