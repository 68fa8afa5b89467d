package app.cart3

import app.productprice.DiscountFragment
import app.productprice.DiscountFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Discount combines __typename with a DiscountFragment read from the same object.
 */
object DiscountAdapter : b_2<Any> {
    override fun e(reader: f_2, customScalarAdapters: r_2): Any {
        var __typename: String? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds the reader so the fragment adapter sees the object's fields again from the
        // start.
        reader.q()
        val discountFragment: DiscountFragment = DiscountFragmentAdapter.e(reader, customScalarAdapters)

        return CartPricesFragment.Discount(
            __typename = __typename!!,
            discountFragment = discountFragment
        )
    }

    /**
     * Accepts Any but throws a ClassCastException for anything other than a Discount.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: Any) {
        val value = value as CartPricesFragment.Discount
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.__typename)
        DiscountFragmentAdapter.k(writer, customScalarAdapters, value.discountFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
