package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * The "id" field is required; a missing value throws.
 */
internal object IdAdapter2 : ResponseAdapter<SetGooglePayOnCartMutation.ShippingAddressesCart> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.ShippingAddressesCart {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The id is read via the any-adapter and cast, so a non-string id fails with a cast
        // exception.
        0 -> id = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    return SetGooglePayOnCartMutation.ShippingAddressesCart(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetGooglePayOnCartMutation.ShippingAddressesCart) {
    writer.name("id")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
