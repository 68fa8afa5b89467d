/*
 * Converts one Value entry of ProductReviewRatingsMetadataQuery, made of the two required strings
 * "value" and "value_id", between JSON and the Kotlin class. fromJson accepts the keys in either
 * order, while toJson always writes "value" first.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomOptionValueAdapter : Adapter<ProductReviewRatingsMetadataQuery.Value> {
    /**
     * selectName returns 0 for "value" and 1 for "value_id", and the when branches below depend on
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("value", "value_id")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewRatingsMetadataQuery.Value {

        var value: String? = null
        var valueId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> valueId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both !! checks throw NullPointerException when a key is missing; for example, an object
        // with only "value" fails on valueId.
        return ProductReviewRatingsMetadataQuery.Value(
            value = value!!,
            valueId = valueId!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewRatingsMetadataQuery.Value) {
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)

        writer.name("value_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.valueId)
    }
}
