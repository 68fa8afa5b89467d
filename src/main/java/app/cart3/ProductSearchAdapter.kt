package app.cart3

import app.productprice.MoneyFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the CartPricesFragment.SubtotalExcludingTax
 */
object ProductSearchAdapter : b_2<CartPricesFragment.SubtotalExcludingTax> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Map from json to [CartPricesFragment.SubtotalExcludingTax] type
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): CartPricesFragment.SubtotalExcludingTax {
        // Collects typename until a different key appears.
        var typename: String? = null
        while (reader.A1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.e(reader, customScalarAdapters)
        }
        // Reset before MoneyFragmentAdapter reads, so it sees the object from its start.
        reader.q()
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)
        // The typename is required; its absence throws here.
        return CartPricesFragment.SubtotalExcludingTax(typename!!, moneyFragment)
    }

    /**
     * Maps  subtotalExcludingTax to json
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, subtotalExcludingTax: CartPricesFragment.SubtotalExcludingTax) {
        // The typename is written first, then the money fields flattened into the same object.
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, subtotalExcludingTax.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, subtotalExcludingTax.moneyFragment)
    }
}
