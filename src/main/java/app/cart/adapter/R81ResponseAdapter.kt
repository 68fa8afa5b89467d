/*
 * Maps SetGuestShippingAddressMutation.RunR81, an object with a single nullable string field
 * "r81_response", through NullableStringAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter : Adapter<SetGuestShippingAddressMutation.RunR81> {
    val RESPONSE_NAMES = listOf("r81_response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGuestShippingAddressMutation.RunR81 {
        // This stays null both when the key is absent and when its value is JSON null, and nothing
        // here tells those two cases apart.
        var r81Response: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetGuestShippingAddressMutation.RunR81(
            r81Response = r81Response
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGuestShippingAddressMutation.RunR81) {
        // The key is written in any case, so a null r81Response is serialised as "r81_response":
        // null; this key must stay in step with RESPONSE_NAMES.
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
    }
}
