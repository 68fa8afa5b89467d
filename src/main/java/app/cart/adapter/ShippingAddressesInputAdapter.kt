package app.cart.adapter

import app.adapter.AddressInputAdapter
import app.adapter.ShippingMethodInputAdapter
import app.cart.mutation.SetBillingAddressMutation
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.i0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Write-only adapter for SetBillingAddressMutation's variables; reading always throws.
 */
object ShippingAddressesInputAdapter : b_2<SetBillingAddressMutation> {
    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): SetBillingAddressMutation {
        throw UnsupportedOperationException("SetBillingAddressMutation can only be serialized")
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: SetBillingAddressMutation
    ) {
        writer.R1("cart_id")
        d_2.a.k(writer, customScalarAdapters, value.cartId)

        // Optional inputs are written only when present (i0_2.b_2); absent ones leave their key
        // out entirely.
        if (value.address is i0_2.b_2) {
            writer.R1("address")
            d_2.c(d_2.b(e0_2(AddressInputAdapter, false))).k(writer, customScalarAdapters, value.address)
        }

        if (value.customerAddressId is i0_2.b_2) {
            writer.R1("customer_address_id")
            d_2.c(d_2.h).k(writer, customScalarAdapters, value.customerAddressId)
        }

        // "same_as_shipping" and "shipping_methods" are written every time, with no presence
        // check.
        writer.R1("same_as_shipping")
        d_2.d.k(writer, customScalarAdapters, value.sameAsShipping)

        writer.R1("shipping_methods")
        // shippingMethods is written through a non-null wrapper, so it must have a value.
        e0_2(ShippingMethodInputAdapter, false).k(writer, customScalarAdapters, value.shippingMethods)
    }
}
