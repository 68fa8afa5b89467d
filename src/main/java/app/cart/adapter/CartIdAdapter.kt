package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes a cart reference holding only its "id" string.
 */
object CartIdAdapter : b_2<SetGuestShippingAddressMutation.CartRef> {
    val RESPONSE_NAMES = listOf("id")

    override fun e(reader: f_2, customScalarAdapters: r_2): SetGuestShippingAddressMutation.CartRef {
        var id: String? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // d_2.a is used for this required string field, so id stays non-null once read.
                0 -> id = d_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "id" key throws here rather than producing an empty reference.
        return SetGuestShippingAddressMutation.CartRef(
            id = id!!
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: SetGuestShippingAddressMutation.CartRef) {
        writer.R1("id")
        d_2.a.k(writer, customScalarAdapters, value.id)
    }
}
