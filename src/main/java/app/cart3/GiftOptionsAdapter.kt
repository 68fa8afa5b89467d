package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Gift options pair __typename with GiftOptionsPricesFragment parsed from the same object.
 */
object GiftOptionsAdapter : b_2<Any> {
    override fun e(reader: f_2, customScalarAdapters: r_2): Any {
        var __typename: String? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds so GiftOptionsPricesFragmentAdapter reads the object's fields from the
        // beginning.
        reader.q()
        val giftOptionsPricesFragment: GiftOptionsPricesFragment = GiftOptionsPricesFragmentAdapter.e(reader, customScalarAdapters)

        return CartPricesFragment.GiftOptions(
            __typename = __typename!!,
            giftOptionsPricesFragment = giftOptionsPricesFragment
        )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its fields into the same object.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: Any) {
        val value = value as CartPricesFragment.GiftOptions
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.__typename)
        GiftOptionsPricesFragmentAdapter.k(writer, customScalarAdapters, value.giftOptionsPricesFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
