package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.ShippingMethodsCart
import app.cart3.CartDataAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for ShippingMethodsCart: "__typename" first, then cart fragment fields read from the
 * same object.
 */
object TypenameAndInterfaceAdapter: b_2<ShippingMethodsCart> {
   val RESPONSE_NAMES = listOf("__typename")

   override fun e(reader: f_2, customScalarAdapters: r_2): ShippingMethodsCart {
      var __typename: String? = null

      while (true) {
         when (reader.A1(RESPONSE_NAMES)) {
            0 -> __typename = d_2.a.e(reader, customScalarAdapters)
            else -> break
         }
      }

      // Rewinds so CartDataAdapter reads the object from its start; without this the fragment
      // fields already passed would be lost.
      reader.q()
      val cartFragment = CartDataAdapter.read(reader, customScalarAdapters)

      // Throws if "__typename" was absent.
      return ShippingMethodsCart(
         typename = __typename!!,
         cartFragment = cartFragment
      )
   }

   override fun k(writer: g_2, customScalarAdapters: r_2, value: ShippingMethodsCart) {
      writer.R1("__typename")
      d_2.a.k(writer, customScalarAdapters, value.typename)

      CartDataAdapter.RESPONSE_NAMES
      CartDataAdapter.write(writer, customScalarAdapters, value.cartFragment)
   }
}
