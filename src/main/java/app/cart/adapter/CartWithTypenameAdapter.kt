package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Cart
import app.cart3.CartDataAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the cart's __typename first, then hands the same object to the cart fragment adapter.
 */
object CartWithTypenameAdapter : b_2<Cart> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun e(reader: f_2, customScalarAdapters: r_2): Cart {
        var typename: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.q()
        // Checked with !! only after the fragment read, so a missing __typename fails after the
        // whole object has been consumed.
        val typename_ = typename
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        return Cart(
            typename = typename_!!,
            cartFragment = cartFragment
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Cart) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)
        // Fragment fields are written straight after __typename into the same object, not under a
        // separate key.
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
