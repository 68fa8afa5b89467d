package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes the Data2 object of ProductReviewRatingsMetadataQuery through its one key,
 * "productReviewRatingsMetadata".
 */
object ProductReviewRatingsMetadataAdapter : b_2<ProductReviewRatingsMetadataQuery.Data2> {
    val RESPONSE_NAMES = listOf("productReviewRatingsMetadata")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): ProductReviewRatingsMetadataQuery.Data2 {
        var productReviewRatingsMetadata:
                ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata? = null

        loop@ while (true) {
            // The loop ends on any index other than 0; a repeated key overwrites the earlier
            // value.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> productReviewRatingsMetadata = e0_2(RatingMetadataItemsAdapter, false).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The non-null assertion throws if the key was never read, so this field is required.
        return ProductReviewRatingsMetadataQuery.Data2(
            productReviewRatingsMetadata = productReviewRatingsMetadata!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: ProductReviewRatingsMetadataQuery.Data2
    ) {
        writer.R1("productReviewRatingsMetadata")
        e0_2(RatingMetadataItemsAdapter, false).k(writer, customScalarAdapters, value.productReviewRatingsMetadata)
    }
}
