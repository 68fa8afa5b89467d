package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Cart
import app.cart.mutation.RemoveProductFromCartMutation.RemoveItemFromCart
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the removal result, whose cart is required.
 */
object CartAdapter2 : b_2<RemoveItemFromCart> {

    private val RESPONSE_NAMES = listOf<String>("cart")

    override fun e(reader: f_2, customScalarAdapters: r_2): RemoveItemFromCart {
        var cart: Cart? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Uses the true flag so the typename-and-fragment cart adapter gets its object;
                // write uses the same flag.
                0 -> cart = e0_2(CartWithTypenameAdapter, true)
                    .e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when the cart key was absent.
        return RemoveItemFromCart(cart = cart!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: RemoveItemFromCart) {
        writer.R1("cart")
        e0_2(CartWithTypenameAdapter, true)
            .k(writer, customScalarAdapters, value.cart)
    }
}
