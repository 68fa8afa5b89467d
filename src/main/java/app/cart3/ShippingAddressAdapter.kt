package app.cart3

import app.productprice.MoneyFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the [CartPricesFragment.SubtotalIncludingTax]
 */
object ShippingAddressAdapter : b_2<CartPricesFragment.SubtotalIncludingTax> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Map from json to [CartPricesFragment.SubtotalIncludingTax] type
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): CartPricesFragment.SubtotalIncludingTax {
        // Takes typename while it remains the next key.
        var typename: String? = null
        while (reader.A1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.e(reader, customScalarAdapters)
        }
        // Reset before MoneyFragmentAdapter reads, so it starts from the beginning of the same
        // object.
        reader.q()
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)
        // The typename is required; this throws if it was never read.
        return CartPricesFragment.SubtotalIncludingTax(typename!!, moneyFragment)
    }

    /**
     * Maps  subtotalIncludingTax to json
     */
    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        subtotalIncludingTax: CartPricesFragment.SubtotalIncludingTax
    ) {
        // The typename is written first, then the money fields go into the same object instead of
        // a nested one.
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, subtotalIncludingTax.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, subtotalIncludingTax.moneyFragment)
    }
}
