/*
 * Maps SetGuestGooglePayOnCartMutation's ShippingMethodsCart. It reads __typename, then rewinds so
 * CartDataAdapter can parse the same object as the cart fragment, and both results go into one
 * ShippingMethodsCart.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.ShippingMethodsCart
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndInterfaceAdapter: Adapter<ShippingMethodsCart> {
   val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingMethodsCart {
      var __typename: String? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      reader.rewind()
      val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException if the object had no __typename, even when the
      // fragment itself parsed.
      return ShippingMethodsCart(
         typename = __typename!!,
         cartFragment = cartFragment
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingMethodsCart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      CartDataAdapter.RESPONSE_NAMES
      // The fragment's fields are written into the same JSON object right after __typename, not
      // under a nested name.
      CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
   }
}
