package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.Cart
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for Cart with a required "id" string.
 */
object IdAdapter3 : b_2<Cart> {
   val RESPONSE_NAMES = listOf("id")

   override fun e(reader: f_2, customScalarAdapters: r_2): Cart {
      var id: String? = null

      while (true) {
         when (reader.A1(RESPONSE_NAMES)) {
            0 -> id = d_2.a.e(reader, customScalarAdapters)
            else -> break
         }
      }
      // Throws if "id" never appears in the object.
      return Cart(
         id = id!!
      )
   }

   override fun k(writer: g_2, customScalarAdapters: r_2, value: Cart) {
      writer.R1("id")
      d_2.a.k(writer, customScalarAdapters, value.id)
   }
}
