package app.cart.adapter

import app.cart.mutation.CartQuantityQuery.Cart
import app.cart.mutation.CartQuantityQuery.CartQuantityData
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the cart quantity data; reads and writes the single "cart" field, which may be null
 * or absent.
 */
object CartAdapter3 : b_2<CartQuantityData> {
    val RESPONSE_NAMES = listOf("cart")

    override fun e(reader: f_2, customScalarAdapters: r_2): CartQuantityData {
        var cart: Cart? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Nullable wrapper around a non-list object adapter; a missing key leaves cart
                // null rather than failing.
                0 -> cart = d_2.b(e0_2(TotalQuantityAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return CartQuantityData(cart)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: CartQuantityData) {
        writer.R1("cart")
        d_2.b(e0_2(TotalQuantityAdapter, false)).k(writer, customScalarAdapters, value.cart)
    }
}
