/*
 * Parses and serializes TokenBaseCheckoutConfigQuery.Month as a JSON object holding two nullable
 * strings, "key" and "value". PaymentConfigAdapter uses it for each element of its months list.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter2 : Adapter<TokenBaseCheckoutConfigQuery.Month> {
    val RESPONSE_NAMES: List<String> = listOf(
        "key",
        "value"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenBaseCheckoutConfigQuery.Month {
        var key: String? = null
        var value: String? = null
        // For {"value":"b","key":"a"} the loop takes index 1 and then index 0, so field order in
        // the input does not matter. The result is Month(key = "a", value = "b").
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TokenBaseCheckoutConfigQuery.Month(
            key = key,
            value = value
        )
    }

    /**
     * The parameter named value is the Month being written, and value.value is that Month's own
     * value property.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCheckoutConfigQuery.Month) {
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
