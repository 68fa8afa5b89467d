package app.adapter

import app.checkout2.CartItemUpdateInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.Optional
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a cart item update input; every field is optional and is written only when it is
 * Optional.Present, so absent fields are left out of the object entirely.
 */
object CartItemInputAdapter2 : Adapter<CartItemUpdateInput> {
  /**
   * Input types are only ever written, never read back, so reading one is treated as a misuse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemUpdateInput) {
    // An absent value writes neither the name nor a value, while a present null still writes the
    // name followed by a null value.
    if (value.cartItemId is Optional.Present) {
      writer.R1("cart_item_id")
      Adapters.c(Adapters.h).toJson(writer, customScalarAdapters, value.cartItemId)
    }
    if (value.cartItemUid is Optional.Present) {
      writer.R1("cart_item_uid")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.cartItemUid)
    }
    if (value.customizableOptions is Optional.Present) {
      writer.R1("customizable_options")
      // The nesting of adapters around StringValueAdapter mirrors the list and nullability shape
      // of customizable_options, so changing that field's type means changing this chain to match.
      Adapters.c(Adapters.b(Adapters.a(Adapters.b(
          ObjectAdapter(StringValueAdapter, false))))).toJson(writer, customScalarAdapters, value.customizableOptions)
    }
    if (value.giftMessage is Optional.Present) {
      writer.R1("gift_message")
      Adapters.c(Adapters.b(ObjectAdapter(ErrorMessageAdapter, false))).toJson(writer, customScalarAdapters, value.giftMessage)
    }
    if (value.giftWrappingId is Optional.Present) {
      writer.R1("gift_wrapping_id")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.giftWrappingId)
    }
    if (value.quantity is Optional.Present) {
      writer.R1("quantity")
      Adapters.c(Adapters.g).toJson(writer, customScalarAdapters, value.quantity)
    }
  }
}
