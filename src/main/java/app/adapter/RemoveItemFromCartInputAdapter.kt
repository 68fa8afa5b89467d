/*
 * Serializes a RemoveItemFromCartInput into an open JSON object. cart_id is always written, while
 * cart_item_id and cart_item_uid are written only when Optional.Present. Reading throws
 * IllegalStateException.
 */
package app.adapter

import app.checkout2.RemoveItemFromCartInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object RemoveItemFromCartInputAdapter : Adapter<RemoveItemFromCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveItemFromCartInput) {
    // cart_id comes first and has no Optional wrapper. For example, cart_id "c" with cart_item_uid
    // = Present("u") and cart_item_id absent writes "cart_id":"c","cart_item_uid":"u".
    writer.name("cart_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.cart_id)
    if (value.cart_item_id is Optional.Present) {
      writer.name("cart_item_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cart_item_id)
    }
    if (value.cart_item_uid is Optional.Present) {
      writer.name("cart_item_uid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cart_item_uid)
    }
  }
}
