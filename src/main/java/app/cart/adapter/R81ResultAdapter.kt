/*
 * Handles the runR81 result of SetPaymentMethodOnCartMutation, which PaymentResultsAdapter reads
 * through obj().nullable(). The object holds one nullable string under "r81_response", stored in
 * the property r81_response and read and written by NullableStringAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodOnCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object R81ResultAdapter : Adapter<RunR81> {

  val RESPONSE_NAMES = listOf("r81_response")

  /**
   * Any selectName result other than 0 ends the loop. A missing key or JSON null still builds a
   * RunR81 with r81_response null.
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
        r81_response = r81Response
    )
  }

  /**
   * The key is always emitted, as JSON null when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
    writer.name("r81_response")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
  }
}
