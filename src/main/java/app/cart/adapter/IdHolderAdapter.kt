package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * The "id" field is required here; no default is supplied.
 */
internal object IdHolderAdapter : ResponseAdapter<SetPaymentAndShippingMethodOnCartMutation.CartRef> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SetPaymentAndShippingMethodOnCartMutation.CartRef {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A non-string id fails at the cast to String.
        0 -> id = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    return SetPaymentAndShippingMethodOnCartMutation.CartRef(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetPaymentAndShippingMethodOnCartMutation.CartRef) {
    writer.name("id")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
