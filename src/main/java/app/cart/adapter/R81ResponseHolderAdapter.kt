/*
 * Handles the runR81 result of SetGuestGooglePayOnCartMutation, an object holding one nullable
 * string under "r81_response" and stored in the property r81_response. NullableStringAdapter reads
 * and writes the value, so only the model class built differs from the other runR81 adapters here.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object R81ResponseHolderAdapter : Adapter<RunR81> {

  val RESPONSE_NAMES = listOf("r81_response")

  /**
   * The field is not required: a missing key or JSON null leaves r81Response null and still yields
   * a RunR81.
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
   * The key is always emitted, written as JSON null when r81_response is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RunR81) {
    writer.name("r81_response")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
  }
}
