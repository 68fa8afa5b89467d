/*
 * Reads and writes the single optional r81_response string of AddProductsToCartMutation.RunR81.
 */
package app.cart.adapter

import app.cart.mutation.AddProductsToCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object Run81ResponseAdapter : Adapter<AddProductsToCartMutation.RunR81> {
  /**
   * The JSON key and the Kotlin property both keep the snake_case name r81_response, while the
   * local variable is named r81Response.
   */
  val RESPONSE_NAMES = listOf("r81_response")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.RunR81 {
    var r81Response: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a string or JSON null. An absent key also leaves the value
        // null, so building RunR81 never fails because this key is missing.
        0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddProductsToCartMutation.RunR81(
      r81_response = r81Response
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddProductsToCartMutation.RunR81) {
    writer.name("r81_response")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
  }
}
