/*
 * Reads and writes the runR81 result of UpdateProductsInCartMutation, an object with a single
 * optional string under "r81_response". The JSON key maps to the Kotlin property r81Response, and
 * NullableStringAdapter handles both directions.
 */
package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object R81ResponseAdapter7 : Adapter<RunR81> {

  val RESPONSE_NAMES = listOf("r81_response")

  /**
   * Any selectName result other than 0 ends the loop. A missing key or JSON null leaves
   * r81Response null, and the string is kept as is with no further parsing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RunR81 {
    var r81Response: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RunR81(
        r81Response = r81Response
    )
  }

  /**
   * The key is always written, as JSON null when r81Response is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
    writer.name("r81_response")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
  }
}
