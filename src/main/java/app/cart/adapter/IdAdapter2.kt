/*
 * Reads and writes the single required id of SetGooglePayOnCartMutation.ShippingAddressesCart. The
 * value passes through AnyAdapter and is cast to String.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter2 : Adapter<SetGooglePayOnCartMutation.ShippingAddressesCart> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.ShippingAddressesCart {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter returns whatever JSON value is found there, so a number or a null makes the
        // String cast throw.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // If no id key was seen, id is still null and !! throws, so a partial object is never built.
    return SetGooglePayOnCartMutation.ShippingAddressesCart(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetGooglePayOnCartMutation.ShippingAddressesCart) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
