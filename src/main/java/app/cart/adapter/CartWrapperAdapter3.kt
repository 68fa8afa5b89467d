package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Cart
import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for SetPaymentMethodOnCart; its "cart" field is non-null.
 */
object CartWrapperAdapter3 : b_2<SetPaymentMethodOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2,
    ): SetPaymentMethodOnCart {
        var cart: Cart? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // No nullable wrapper here, unlike its sibling adapters; a null cart value is not
                // accepted.
                0 -> cart = e0_2(SelectedPaymentMethodAdapter, false).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if the "cart" key was absent.
        return SetPaymentMethodOnCart(
            cart = cart!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetPaymentMethodOnCart,
    ) {
        writer.R1("cart")
        e0_2(SelectedPaymentMethodAdapter, false).k(writer, customScalarAdapters, value.cart)
    }
}
