package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Maps the "items" wrapper: a required list whose elements may each be null.
 */
object RatingMetadataItemsAdapter : b_2<ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata> {
    val RESPONSE_NAMES = listOf("items")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata {
        var items: kotlin.collections.List<ProductReviewRatingsMetadataQuery.MetadataItem?>? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // d_2.a makes the list required, d_2.b makes each element nullable, and
                // RatingMetadataItemAdapter reads each entry.
                0 -> items = d_2.a(d_2.b(e0_2(
                        RatingMetadataItemAdapter, false
                    ))).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "items" key throws on the non-null assertion; an empty list is accepted.
        return ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata(
            items = items!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata
    ) {
        writer.R1("items")
        d_2.a(d_2.b(e0_2(
                RatingMetadataItemAdapter, false
            ))).k(writer, customScalarAdapters, value.items)
    }
}
