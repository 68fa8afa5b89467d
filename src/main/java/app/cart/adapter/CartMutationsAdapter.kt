package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.Data2
import app.cart.mutation.SetGuestGooglePayOnCartMutation.RunR81
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetBillingAddressOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetGuestEmailOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetPaymentMethodOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetShippingAddressesOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the guest Google Pay mutation data, which holds six independent nullable results.
 */
object CartMutationsAdapter : b_2<Data2> {
    /**
     * The positions in this list are the indices matched in e(); inserting or reordering a name
     * without renumbering the when branches would put each value in the wrong field.
     */
    val RESPONSE_NAMES = listOf(
        "runR81",
        "setShippingAddressesOnCart",
        "setGuestEmailOnCart",
        "setPaymentMethodOnCart",
        "setBillingAddressOnCart",
        "setShippingMethodsOnCart"
    )

    /**
     * A result missing from the response stays null; the loop stops at the first index it does not
     * know.
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var runR81: RunR81? = null
        var setShippingAddressesOnCart: SetShippingAddressesOnCart? = null
        var setGuestEmailOnCart: SetGuestEmailOnCart? = null
        var setPaymentMethodOnCart: SetPaymentMethodOnCart? = null
        var setBillingAddressOnCart: SetBillingAddressOnCart? = null
        var setShippingMethodsOnCart: SetShippingMethodsOnCart? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> runR81 = d_2.b(e0_2(R81ResponseHolderAdapter, false)).e(reader, customScalarAdapters)
                1 -> setShippingAddressesOnCart = d_2.b(e0_2(CartNestedAdapter, false)).e(reader, customScalarAdapters)
                2 -> setGuestEmailOnCart = d_2.b(e0_2(CartWrapperAdapter5, false)).e(reader, customScalarAdapters)
                3 -> setPaymentMethodOnCart = d_2.b(e0_2(CartHolderAdapter2, false)).e(reader, customScalarAdapters)
                4 -> setBillingAddressOnCart = d_2.b(e0_2(CartHolderAdapter, false)).e(reader, customScalarAdapters)
                5 -> setShippingMethodsOnCart = d_2.b(e0_2(CartFieldAdapter2, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Constructor arguments follow RESPONSE_NAMES order.
        return Data2(runR81, setShippingAddressesOnCart, setGuestEmailOnCart, setPaymentMethodOnCart, setBillingAddressOnCart, setShippingMethodsOnCart)
    }

    /**
     * Every key is written, including null ones, in the same order as RESPONSE_NAMES.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("runR81")
        d_2.b(e0_2(R81ResponseHolderAdapter, false)).k(writer, customScalarAdapters, value.runR81)

        writer.R1("setShippingAddressesOnCart")
        d_2.b(e0_2(CartNestedAdapter, false)).k(writer, customScalarAdapters, value.setShippingAddressesOnCart)

        writer.R1("setGuestEmailOnCart")
        d_2.b(e0_2(CartWrapperAdapter5, false)).k(writer, customScalarAdapters, value.setGuestEmailOnCart)

        writer.R1("setPaymentMethodOnCart")
        d_2.b(e0_2(CartHolderAdapter2, false)).k(writer, customScalarAdapters, value.setPaymentMethodOnCart)

        writer.R1("setBillingAddressOnCart")
        d_2.b(e0_2(CartHolderAdapter, false)).k(writer, customScalarAdapters, value.setBillingAddressOnCart)

        writer.R1("setShippingMethodsOnCart")
        d_2.b(e0_2(CartFieldAdapter2, false)).k(writer, customScalarAdapters, value.setShippingMethodsOnCart)
    }
}
