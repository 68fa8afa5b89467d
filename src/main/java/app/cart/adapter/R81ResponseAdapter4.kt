/*
 * Reads and writes RemoveCouponFromCartMutation.RunR81, an object holding one nullable string
 * under the JSON name "r81_response", which maps to the r81Response property.
 */
package app.cart.adapter

import app.cart.mutation.RemoveCouponFromCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object R81ResponseAdapter4 : Adapter<RemoveCouponFromCartMutation.RunR81> {
    /**
     * The JSON name uses an underscore while the Kotlin property is camel case. Both this list and
     * the writer.name call in toJson must keep the underscore form.
     */
    val RESPONSE_NAMES: List<String> = listOf("r81_response")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCouponFromCartMutation.RunR81 {
        var r81Response: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "r81_response" is absent or null, r81Response stays null.
        return RemoveCouponFromCartMutation.RunR81(
            r81Response = r81Response
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCouponFromCartMutation.RunR81) {
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
    }
}
