package app.adapter

import app.checkout2.RemoveItemFromCartInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.Optional
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a remove-from-cart input with one required field and two optional identifiers.
 */
object RemoveItemFromCartInputAdapter : Adapter<RemoveItemFromCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveItemFromCartInput) {
    // cart_id is written unconditionally because it is not wrapped in Optional; the item
    // identifiers are written only when present.
    writer.R1("cart_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.cartId)
    if (value.cartItemId is Optional.Present) {
      writer.R1("cart_item_id")
      Adapters.c(Adapters.h).toJson(writer, customScalarAdapters, value.cartItemId)
    }
    if (value.cartItemUid is Optional.Present) {
      writer.R1("cart_item_uid")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.cartItemUid)
    }
  }
}
