package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes the object around "cart", delegating the cart itself to IdAdapter4.
 */
object CartAdapter : b_2<SetBillingAddressMutation.SetBillingAddressOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetBillingAddressMutation.SetBillingAddressOnCart {
        var cart: SetBillingAddressMutation.SetBillingAddressCart? = null

        loop@ while (true) {
            // Only index 0 is known; any other result from A1 ends reading.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> cart = e0_2(IdAdapter4, false).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent "cart" key makes the non-null assertion throw instead of building a partial
        // object.
        return SetBillingAddressMutation.SetBillingAddressOnCart(
            cart = cart!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetBillingAddressMutation.SetBillingAddressOnCart
    ) {
        writer.R1("cart")
        e0_2(IdAdapter4, false).k(writer, customScalarAdapters, value.cart)
    }
}
