package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Data2
import app.cart.mutation.RemoveProductFromCartMutation.RemoveItemFromCart
import app.cart.mutation.RemoveProductFromCartMutation.RunR81
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Response adapter for removing an item; both fields are nullable, so either may be absent.
 */
object RemoveItemFromCartMutationAdapter : b_2<Data2> {
    private val RESPONSE_NAMES = listOf("runR81", "removeItemFromCart")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var runR81: RunR81? = null
        var removeItemFromCart: RemoveItemFromCart? = null
        loop@ while (true) {
            // Indices follow RESPONSE_NAMES order: 0 for runR81, 1 for removeItemFromCart.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> runR81 = d_2.b(e0_2(R81ResponseAdapter6, false))
                    .e(reader, customScalarAdapters)
                1 -> removeItemFromCart = d_2.b(e0_2(CartAdapter2, false))
                    .e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Any unmatched index breaks the loop before this return.
        return Data2(runR81, removeItemFromCart)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("runR81")
        d_2.b(e0_2(R81ResponseAdapter6, false))
            .k(writer, customScalarAdapters, value.runR81)
        writer.R1("removeItemFromCart")
        d_2.b(e0_2(CartAdapter2, false))
            .k(writer, customScalarAdapters, value.removeItemFromCart)
    }
}
