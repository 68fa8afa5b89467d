/*
 * Reads and writes the Year type of TokenBaseCheckoutConfigQuery, a pair of optional strings named
 * key and value.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery.Year
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValuePairAdapter2 : Adapter<Year> {
    /**
     * List position decides the branch: 0 sets key and 1 sets value, whatever order the JSON lists
     * them in.
     */
    private val RESPONSE_NAMES = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Year {
        var key: String? = null
        var value: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so an empty object gives Year(key = null, value = null)
        // without an error.
        return Year(key = key, value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Year) {
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        // value.value is the value field of the Year being written, not the parameter itself.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
