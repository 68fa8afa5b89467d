/*
 * Reads and writes RemoveProductFromCartMutation's RunR81 object, whose single r81_response field
 * is an optional string.
 */
package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter6 : Adapter<RunR81> {
    val RESPONSE_NAMES = listOf("r81_response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RunR81 {
        var r81Response: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null. Unlike the required-string adapters,
                // a missing or null r81_response therefore gives a RunR81 with a null value
                // instead of throwing.
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RunR81(r81Response)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
        writer.name("r81_response")
        // The Kotlin property keeps the snake_case name r81_response.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
