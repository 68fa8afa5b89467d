/*
 * Converts TokenBaseCheckoutConfigQuery.AvailableType to and from a JSON object of two nullable
 * strings, "key" and "value". Neither is required, so an empty object yields both as null.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValuePairAdapter : Adapter<TokenBaseCheckoutConfigQuery.AvailableType> {
    /**
     * Index 0 is "key" and index 1 is "value"; the when branches below rely on this order.
     */
    val RESPONSE_NAMES = listOf("key", "value")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TokenBaseCheckoutConfigQuery.AvailableType {
        var key: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Repeated keys overwrite: reading "key":"a" then "key":"b" leaves key as "b".
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TokenBaseCheckoutConfigQuery.AvailableType(key = key, value = value)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TokenBaseCheckoutConfigQuery.AvailableType,
    ) {
        // Writes "key" before "value" every time, whatever order the input had, and writes null
        // values explicitly.
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
