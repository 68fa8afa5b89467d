package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.Cart
import app.cart3.CartDataAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the UpdateProductsInCart cart: "__typename" followed by the cart fragment fields of
 * the same object.
 */
object TypenameAndPayloadAdapter : b_2<Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: f_2, customScalarAdapters: r_2): Cart {
        var __typename: String? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinds so the fragment adapter rereads the object from the start.
        reader.q()
        val cartFragment = CartDataAdapter.read(reader, customScalarAdapters)

        // Throws if "__typename" was not in the response.
        return Cart(
            typename = __typename!!,
            cartFragment = cartFragment
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Cart) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)

        CartDataAdapter.RESPONSE_NAMES
        CartDataAdapter.write(writer, customScalarAdapters, value.cartFragment)
    }
}
