/*
 * Maps SetPaymentAndShippingMethodOnCartMutation.CartRef, which holds only a required id, to and
 * from the fields of a JSON object.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdHolderAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.CartRef> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SetPaymentAndShippingMethodOnCartMutation.CartRef {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The value comes back untyped from AnyAdapter and must be a JSON string, or the cast
        // throws.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // A response without an id key arrives here with id null, so !! throws; the object is never
    // built without an id.
    return SetPaymentAndShippingMethodOnCartMutation.CartRef(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetPaymentAndShippingMethodOnCartMutation.CartRef) {
    // The id is written through AnyAdapter, the same adapter used to read it.
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
