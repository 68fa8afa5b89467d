package app.cart.adapter

import app.cart.mutation.ApplyBonusCashToCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Both fields are optional, so a response without them gives nulls.
 */
internal object ResultAdapter : ResponseAdapter<ApplyBonusCashToCartMutation.ApplyBonusCash> {
  val RESPONSE_NAMES = listOf("success", "message")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): ApplyBonusCashToCartMutation.ApplyBonusCash {
    var success: Boolean? = null
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing or null success value is kept as null, not false.
        0 -> success = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked; an empty object is accepted.
    return ApplyBonusCashToCartMutation.ApplyBonusCash(
      success = success,
      message = message
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplyBonusCashToCartMutation.ApplyBonusCash) {
    // Nulls are written back as JSON nulls.
    writer.name("success")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.success)
    writer.name("message")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
