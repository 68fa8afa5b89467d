package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

object ItemDetailsAdapter : b_2<CartFragment.CartItem> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads typename, resets, then lets CartItemAdapter read the whole object again.
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): CartFragment.CartItem {
        var typename: String? = null
        while (reader.A1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.e(reader, customScalarAdapters)
        }
        reader.q()
        val cartItemFragment = CartItemAdapter.read(reader, customScalarAdapters)
        // The typename is required; this throws if it was never read.
        return CartFragment.CartItem(typename!!, cartItemFragment)
    }

    /**
     * Cart item fields are written into the same object right after the typename.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: CartFragment.CartItem) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)
        CartItemAdapter.write(writer, customScalarAdapters, value.cartItemFragment)
    }
}
