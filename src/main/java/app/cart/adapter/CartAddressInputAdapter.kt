package app.cart.adapter

import app.adapter.AddressInputAdapter
import app.cart.mutation.SetShippingAddressMutation
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.i0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Write-only adapter for the mutation's variables; reading always throws.
 */
object CartAddressInputAdapter : b_2<SetShippingAddressMutation> {
    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetShippingAddressMutation {
        throw UnsupportedOperationException("SetShippingAddressMutation can only be serialized")
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetShippingAddressMutation
    ) {
        // "cart_id" is always written, while the two optional fields below are written only when
        // present.
        writer.R1("cart_id")
        d_2.a.k(writer, customScalarAdapters, value.cartId)

        // An absent optional value (not i0_2.b_2) is skipped entirely, so the key never appears in
        // the output.
        if (value.address is i0_2.b_2) {
            writer.R1("address")
            d_2.c(d_2.b(e0_2(AddressInputAdapter, false))).k(writer, customScalarAdapters, value.address)
        }

        if (value.customerAddressId is i0_2.b_2) {
            writer.R1("customer_address_id")
            d_2.c(d_2.h).k(writer, customScalarAdapters, value.customerAddressId)
        }
    }
}
