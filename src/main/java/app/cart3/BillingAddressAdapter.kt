package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

object BillingAddressAdapter : b_2<CartFragment.BillingAddress> {

    /**
     * Only the typename key is read here; the address fields come from CartAddressFragmentAdapter.
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): CartFragment.BillingAddress {
        var typename: String? = null
        run {
            while (reader.A1(RESPONSE_NAMES) == 0) {
                typename = d_2.a.e(reader, customScalarAdapters)
            }
        }
        // Reset so the address adapter reads the whole object again, including keys passed over
        // above.
        reader.q()
        val cartAddressFragment = CartAddressFragmentAdapter.read(reader, customScalarAdapters)
        // A missing typename makes the !! throw.
        return CartFragment.BillingAddress(
            typename = typename!!,
            cartAddressFragment = cartAddressFragment
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: CartFragment.BillingAddress) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)

        CartAddressFragmentAdapter.write(writer, customScalarAdapters, value.cartAddressFragment)
    }

    /**
     * Holds only the typename key, so every other key ends the loop in e.
     */
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

}
