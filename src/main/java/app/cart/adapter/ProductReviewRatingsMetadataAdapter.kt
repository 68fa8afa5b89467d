/*
 * Handles ProductReviewRatingsMetadataQuery.Data, whose required productReviewRatingsMetadata
 * object is read and written by RatingMetadataItemsAdapter inside an unbuffered ObjectAdapter.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductReviewRatingsMetadataAdapter : Adapter<ProductReviewRatingsMetadataQuery.Data> {
    val RESPONSE_NAMES = listOf("productReviewRatingsMetadata")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductReviewRatingsMetadataQuery.Data {
        // The loop must set this field: if the key is missing, the !! below throws
        // NullPointerException, and a JSON null also fails because the ObjectAdapter here is not
        // wrapped in nullable().
        var productReviewRatingsMetadata:
                ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productReviewRatingsMetadata = ObjectAdapter(RatingMetadataItemsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ProductReviewRatingsMetadataQuery.Data(
            productReviewRatingsMetadata = productReviewRatingsMetadata!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductReviewRatingsMetadataQuery.Data
    ) {
        writer.name("productReviewRatingsMetadata")
        // Writing nests the same way reading does: items go through RatingMetadataItemsAdapter,
        // each item through RatingMetadataItemAdapter, and each value through
        // CustomOptionValueAdapter.
        ObjectAdapter(RatingMetadataItemsAdapter, false).toJson(writer, customScalarAdapters, value.productReviewRatingsMetadata)
    }
}
