/*
 * Serializes a CartItemUpdateInput into the fields of a JSON object for a GraphQL request. Reading
 * is refused with an IllegalStateException, since it is an input type. toJson writes no braces of
 * its own, so the caller must already have opened the object, for example through ObjectAdapter.
 * Each field is written only when it is Optional.Present, in the order of the checks below.
 */
package app.adapter

import app.checkout2.CartItemUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object CartItemInputAdapter2 : Adapter<CartItemUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  /**
   * A field that is Optional.Absent is left out entirely, while Present(null) writes an explicit
   * null. For example, cart_item_uid = Present("abc") and quantity = Present(2.0), with the rest
   * absent, produce "cart_item_uid":"abc","quantity":2.0.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemUpdateInput) {
    if (value.cart_item_id is Optional.Present) {
      writer.name("cart_item_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cart_item_id)
    }
    if (value.cart_item_uid is Optional.Present) {
      writer.name("cart_item_uid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cart_item_uid)
    }
    if (value.customizable_options is Optional.Present) {
      writer.name("customizable_options")
      // The chain builds from the inside out: StringValueAdapter fills each element's object and
      // the first nullable allows a null element. list writes the array, the outer nullable allows
      // a null list, and present unwraps the Optional.
      ObjectAdapter(StringValueAdapter, false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.customizable_options)
    }
    if (value.gift_message is Optional.Present) {
      writer.name("gift_message")
      ObjectAdapter(ErrorMessageAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.gift_message)
    }
    if (value.gift_wrapping_id is Optional.Present) {
      writer.name("gift_wrapping_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gift_wrapping_id)
    }
    if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
  }
}
