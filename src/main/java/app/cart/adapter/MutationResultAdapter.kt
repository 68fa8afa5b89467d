package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes three root fields of SetGuestShippingAddressMutation, all optional.
 */
object MutationResultAdapter : b_2<SetGuestShippingAddressMutation.Data2> {
    val RESPONSE_NAMES = listOf("runR81", "setShippingAddressesOnCart", "setGuestEmailOnCart")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetGuestShippingAddressMutation.Data2 {
        var runR81: SetGuestShippingAddressMutation.RunR81? = null
        var setShippingAddressesOnCart: SetGuestShippingAddressMutation.SetShippingAddressesOnCart? = null
        var setGuestEmailOnCart: SetGuestShippingAddressMutation.SetGuestEmailOnCart? = null

        // Keys may arrive in any order; A1 maps each one to its position in RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Each field is wrapped in d_2.b, so a null value is accepted and stored as null.
                0 -> runR81 = d_2.b(e0_2(R81ResponseAdapter, false)).e(reader, customScalarAdapters)
                1 -> setShippingAddressesOnCart = d_2.b(e0_2(CartWrapperNullableAdapter, false)).e(reader, customScalarAdapters)
                2 -> setGuestEmailOnCart = d_2.b(e0_2(CartWrapperAdapter, false)).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No assertion here: absent keys simply leave their fields null.
        return SetGuestShippingAddressMutation.Data2(
            runR81 = runR81,
            setShippingAddressesOnCart = setShippingAddressesOnCart,
            setGuestEmailOnCart = setGuestEmailOnCart
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetGuestShippingAddressMutation.Data2
    ) {
        // All three keys are always written in list order, including null values.
        writer.R1("runR81")
        d_2.b(e0_2(R81ResponseAdapter, false)).k(writer, customScalarAdapters, value.runR81)

        writer.R1("setShippingAddressesOnCart")
        d_2.b(e0_2(CartWrapperNullableAdapter, false)).k(writer, customScalarAdapters, value.setShippingAddressesOnCart)

        writer.R1("setGuestEmailOnCart")
        d_2.b(e0_2(CartWrapperAdapter, false)).k(writer, customScalarAdapters, value.setGuestEmailOnCart)
    }
}
