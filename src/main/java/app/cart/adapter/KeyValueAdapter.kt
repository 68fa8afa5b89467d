/*
 * Maps a JSON object with "key" and "value" strings to TokenBaseCheckoutConfigQuery.AchAccountType
 * and back. Both are nullable, so a missing or null entry stays null and parsing never fails when
 * a field is absent.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter : Adapter<TokenBaseCheckoutConfigQuery.AchAccountType> {
    /**
     * The order matters: selectName yields 0 for "key" and 1 for "value", which matches the when
     * branches below.
     */
    val RESPONSE_NAMES = listOf("key", "value")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TokenBaseCheckoutConfigQuery.AchAccountType {
        var key: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TokenBaseCheckoutConfigQuery.AchAccountType(key = key, value = value)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TokenBaseCheckoutConfigQuery.AchAccountType,
    ) {
        // Both fields are always written, nulls included; for example, key "x" with a null value
        // becomes "key":"x","value":null.
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
