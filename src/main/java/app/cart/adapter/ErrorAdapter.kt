package app.cart.adapter

import app.adapter.RawValueEnumAdapterH
import app.cart.mutation.AddProductsToCartMutation
import app.checkout2.CartUserInputErrorCode
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Both "code" and "message" are required for a user error.
 */
internal object ErrorAdapter : ResponseAdapter<AddProductsToCartMutation.UserError> {
  val RESPONSE_NAMES = listOf("code", "message")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.UserError {
    var code: CartUserInputErrorCode? = null
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The code is decoded by RawValueEnumAdapterH from its raw value.
        0 -> code = RawValueEnumAdapterH.readEnum(reader, customScalarAdapters)
        1 -> message = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    return AddProductsToCartMutation.UserError(
      code = code!!,
      message = message!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddProductsToCartMutation.UserError) {
    writer.name("code")
    // Writes the enum's raw value so a read of it yields the same code.
    writer.value((value.code.rawValue))
    writer.name("message")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
