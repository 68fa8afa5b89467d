/*
 * Converts one cart user error between JSON and AddProductsToCartMutation.UserError. Both code and
 * message are required.
 */
package app.cart.adapter

import app.adapter.RawValueEnumAdapterH
import app.cart.mutation.AddProductsToCartMutation
import app.checkout2.CartUserInputErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorAdapter : Adapter<AddProductsToCartMutation.UserError> {
  val RESPONSE_NAMES = listOf("code", "message")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.UserError {
    var code: CartUserInputErrorCode? = null
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = RawValueEnumAdapterH.readEnum(reader, customScalarAdapters)
        1 -> message = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Both fields are non-null in the result, so if either key was absent the !! throws. A JSON
    // null or a non-string message already fails the String cast while reading.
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
    // The enum is not passed through an adapter here; its rawValue string is written directly.
    writer.value((value.code.rawValue))
    writer.name("message")
    AnyAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
