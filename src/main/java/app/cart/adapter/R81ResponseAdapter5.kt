/*
 * Reads and writes the RunR81 object of ApplyCouponToCartMutation, a single optional string named
 * r81_response. ApplyCouponMutationAdapter uses it for its runR81 field.
 */
package app.cart.adapter

import app.cart.mutation.ApplyCouponToCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter5 : Adapter<RunR81> {
    private val RESPONSE_NAMES = listOf<String>("r81_response")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RunR81 {
        // This stays null when r81_response is missing, so an empty object gives RunR81(null)
        // rather than an error.
        var r81Response: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    r81Response =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RunR81(r81Response = r81Response)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
        // A null r81Response is written as JSON null, not left out, so the name r81_response is
        // always present in the output.
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
    }
}
