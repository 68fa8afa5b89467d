/*
 * Reads and writes ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata, whose required
 * items array holds MetadataItem objects that RatingMetadataItemAdapter handles one by one.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object RatingMetadataItemsAdapter : Adapter<ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata {
        // The list itself must arrive, but its elements may be null, hence List<MetadataItem?>; an
        // empty array [] is accepted and yields an empty list.
        var items: kotlin.collections.List<ProductReviewRatingsMetadataQuery.MetadataItem?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() loops over the array, nullable() returns null for a null element without
                // entering it, and ObjectAdapter opens and closes each item's braces around
                // RatingMetadataItemAdapter.
                0 -> items = ObjectAdapter(
                        RatingMetadataItemAdapter, false
                    ).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If "items" never appeared, this !! throws NullPointerException instead of building the
        // metadata.
        return ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata(
            items = items!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductReviewRatingsMetadataQuery.ProductReviewRatingsMetadata
    ) {
        writer.name("items")
        ObjectAdapter(
                RatingMetadataItemAdapter, false
            ).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
