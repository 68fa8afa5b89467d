/*
 * Reads and writes ApplyBonusCashToCartMutation.RunR81: a single optional string under
 * "r81_response", handled by NullableStringAdapter in both directions.
 */
package app.cart.adapter

import app.cart.mutation.ApplyBonusCashToCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseWrapperAdapter : Adapter<ApplyBonusCashToCartMutation.RunR81> {
    /**
     * selectName maps "r81_response" to 0. Anything else is skipped, and -1 at the end of the
     * object leaves the loop.
     */
    val RESPONSE_NAMES = listOf("r81_response")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ApplyBonusCashToCartMutation.RunR81 {
        // Remains null when the field is missing or null, and that null goes into the result
        // unchanged.
        var r81Response: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ApplyBonusCashToCartMutation.RunR81(r81_response = r81Response)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ApplyBonusCashToCartMutation.RunR81,
    ) {
        // The field is written even when null, so the output always has the key.
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
