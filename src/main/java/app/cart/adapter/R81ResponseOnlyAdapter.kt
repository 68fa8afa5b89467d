/*
 * Reads and writes the RunR81 object of SetPaymentMethodAndPlaceOrderMutation. It holds one
 * optional string, r81_response, which maps to the property of the same name.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseOnlyAdapter : Adapter<RunR81> {
    private val RESPONSE_NAMES = listOf<String>("r81_response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RunR81 {
        var r81Response: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts either a string or a JSON null. In both cases the
                // loop then moves on to the next name.
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field here is required, so the result is built even when the object was empty.
        return RunR81(r81_response = r81Response)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
