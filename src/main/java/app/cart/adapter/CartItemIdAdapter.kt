package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.BillingAddressCart
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a cart that carries only its id.
 */
object CartItemIdAdapter : b_2<BillingAddressCart> {
    private val RESPONSE_NAMES = listOf<String>("id")

    override fun e(reader: f_2, customScalarAdapters: r_2): BillingAddressCart {
        var id: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> id =
                    d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if id never appeared in the object.
        return BillingAddressCart(id = id!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: BillingAddressCart) {
        writer.R1("id")
        d_2.a.k(writer, customScalarAdapters, value.id)
    }
}
