package app.cart.adapter

import app.cart.mutation.AddProductsToCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Maps the single "r81_response" field, which may be null or absent.
 */
internal object Run81ResponseAdapter : ResponseAdapter<AddProductsToCartMutation.RunR81> {
  val RESPONSE_NAMES = listOf("r81_response")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.RunR81 {
    var r81Response: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any other key ends the loop, so unknown keys are left unread here.
        0 -> r81Response = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field yields a null response, not an error.
    return AddProductsToCartMutation.RunR81(
      r81Response = r81Response
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddProductsToCartMutation.RunR81) {
    writer.name("r81_response")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.r81Response)
  }
}
