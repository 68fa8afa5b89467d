/*
 * Converts SetPaymentAndShippingMethodOnCartMutation.RunR81 to and from a JSON object whose only
 * field, "r81_response", is an optional string.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseDataAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.RunR81> {
    val RESPONSE_NAMES = listOf("r81_response")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetPaymentAndShippingMethodOnCartMutation.RunR81 {
        // There is no !! on this value, so an empty object parses to RunR81 with r81_response
        // null.
        var r81Response: String? = null
        while (true) {
            // If the key repeats, the later value replaces the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetPaymentAndShippingMethodOnCartMutation.RunR81(r81_response = r81Response)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetPaymentAndShippingMethodOnCartMutation.RunR81,
    ) {
        // Writes the name and then the value, which NullableStringAdapter emits as JSON null when
        // needed; the caller supplies the braces.
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
