/*
 * Converts one rating metadata entry, ProductReviewRatingsMetadataQuery.MetadataItem, between JSON
 * and Kotlin. The strings id and name and the list values are all required, but entries inside
 * values may be null. Each value entry is parsed by CustomOptionValueAdapter, and
 * RatingMetadataItemsAdapter uses this adapter for each element of its items list.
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

object RatingMetadataItemAdapter : Adapter<ProductReviewRatingsMetadataQuery.MetadataItem> {
    val RESPONSE_NAMES = listOf("id", "name", "values")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductReviewRatingsMetadataQuery.MetadataItem {
        var id: String? = null
        var name: String? = null
        var values: kotlin.collections.List<ProductReviewRatingsMetadataQuery.Value?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The adapters apply inside out: ObjectAdapter reads one value object, nullable()
                // allows null elements, and list() reads the JSON array, giving List<Value?>; for
                // example, [{...}, null] becomes a two-element list whose second item is null.
                2 -> values = ObjectAdapter(
                        CustomOptionValueAdapter, false
                    ).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three fields must have been read; a missing id, name or values makes the matching !!
        // throw NullPointerException.
        return ProductReviewRatingsMetadataQuery.MetadataItem(
            id = id!!,
            name = name!!,
            values = values!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductReviewRatingsMetadataQuery.MetadataItem
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("values")
        ObjectAdapter(
                CustomOptionValueAdapter, false
            ).nullable().list().toJson(writer, customScalarAdapters, value.values)
    }
}
