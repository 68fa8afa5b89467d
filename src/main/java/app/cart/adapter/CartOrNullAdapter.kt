package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Like CartAdapter, but the nested cart is read with the flag passed to e0_2 set to true.
 */
object CartOrNullAdapter : b_2<SetBillingAddressMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetBillingAddressMutation.SetShippingMethodsOnCart {
        var cart: SetBillingAddressMutation.SetBillingAddressCartHolder? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // The explicit type argument and the true flag go to e0_2 for
                // TypenameNestedRefAdapter; the write path uses the same pair.
                0 -> cart = e0_2<SetBillingAddressMutation.SetBillingAddressCartHolder>(TypenameNestedRefAdapter, true).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Even so, a missing "cart" key throws on the non-null assertion.
        return SetBillingAddressMutation.SetShippingMethodsOnCart(
            cart = cart!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetBillingAddressMutation.SetShippingMethodsOnCart
    ) {
        writer.R1("cart")
        e0_2<SetBillingAddressMutation.SetBillingAddressCartHolder>(TypenameNestedRefAdapter, true).k(writer, customScalarAdapters, value.cart)
    }
}
