/*
 * Converts the RunR81 object of SetShippingMethodMutation, which holds one optional string
 * "r81_response"; SetShippingMethodsMutationAdapter uses it for its runR81 field.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingMethodMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter2 : Adapter<SetShippingMethodMutation.RunR81> {
    val RESPONSE_NAMES: List<String> = listOf("r81_response")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetShippingMethodMutation.RunR81 {

        var r81Response: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here, and since there is no !! check
                // below, a missing key also ends as a null r81Response.
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SetShippingMethodMutation.RunR81(
            r81Response = r81Response
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetShippingMethodMutation.RunR81) {
        writer.name("r81_response")
        // A null r81Response is written out as a JSON null under the key rather than being left
        // out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
    }
}
