/*
 * Reads and writes SetGooglePayOnCartMutation.RunR81, an object with one nullable string field,
 * "r81_response".
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter3 : Adapter<SetGooglePayOnCartMutation.RunR81> {
    /**
     * Keys other than "r81_response" are skipped by selectName, which returns -1 at the end of the
     * object and ends the loop.
     */
    val RESPONSE_NAMES = listOf("r81_response")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetGooglePayOnCartMutation.RunR81 {
        // Starts null and stays null when the key is absent or JSON null, so fromJson never fails
        // when the field is missing.
        var r81Response: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetGooglePayOnCartMutation.RunR81(r81_response = r81Response)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetGooglePayOnCartMutation.RunR81,
    ) {
        // The field is always emitted, written as null when r81_response is null.
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
