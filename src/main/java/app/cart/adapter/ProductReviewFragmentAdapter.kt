package app.cart.adapter

import app.cart.mutation.SetShippingMethodMutation
import app.cart3.CartDataAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads "__typename", then the cart fragment fields from the same object.
 */
object ProductReviewFragmentAdapter : b_2<SetShippingMethodMutation.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetShippingMethodMutation.Cart {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewinds the reader via q() so CartDataAdapter sees the whole object, including keys
        // already passed.
        reader.q()
        val cartFragment = CartDataAdapter.read(reader, customScalarAdapters)

        // A missing "__typename" throws on the non-null assertion.
        return SetShippingMethodMutation.Cart(
            __typename = __typename!!,
            cartFragment = cartFragment
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetShippingMethodMutation.Cart
    ) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.__typename)

        CartDataAdapter.write(writer, customScalarAdapters, value.cartFragment)
    }
}
