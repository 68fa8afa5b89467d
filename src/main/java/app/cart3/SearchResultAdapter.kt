package app.cart3

import app.productprice.MoneyFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the CartPricesFragment.GrandTotal
 */
object SearchResultAdapter : b_2<CartPricesFragment.GrandTotal> {
    /**
     * Only the typename key is matched here; the money fields are read by MoneyFragmentAdapter
     * from the same object.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): CartPricesFragment.GrandTotal {
        var typename: String? = null
        // Reads typename while it is the next key and stops at the first other key.
        while (reader.A1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.e(reader, customScalarAdapters)
        }
        // The reader is reset before MoneyFragmentAdapter reads, so it can scan the same object
        // from the start.
        reader.q()
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)
        // Throws if the object had no typename key.
        return CartPricesFragment.GrandTotal(
            typename!!,
            moneyFragment
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        grandTotal: CartPricesFragment.GrandTotal
    ) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, grandTotal.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, grandTotal.moneyFragment)
    }
}
