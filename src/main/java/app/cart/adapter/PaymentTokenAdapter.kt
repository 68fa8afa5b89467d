package app.cart.adapter

import app.cart.mutation.AddNewCreditCardMutation
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Maps the three fields of a created payment token; all of them are optional.
 */
object PaymentTokenAdapter : b_2<AddNewCreditCardMutation.CreateTokenBaseCard> {
    val RESPONSE_NAMES = listOf("active", "hash", "method")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): AddNewCreditCardMutation.CreateTokenBaseCard {
        // These stay null if their key is absent, and nothing below asserts them.
        var active: Boolean? = null
        var hash: String? = null
        var method: String? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // d_2.i is used for the optional boolean, d_2.f for the optional strings.
                0 -> active = d_2.i.e(reader, customScalarAdapters)
                1 -> hash = d_2.f.e(reader, customScalarAdapters)
                2 -> method = d_2.f.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AddNewCreditCardMutation.CreateTokenBaseCard(
            active = active,
            hash = hash,
            method = method
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: AddNewCreditCardMutation.CreateTokenBaseCard
    ) {
        // Writing always emits all three keys in this fixed order, including null values.
        writer.R1("active")
        d_2.i.k(writer, customScalarAdapters, value.active)

        writer.R1("hash")
        d_2.f.k(writer, customScalarAdapters, value.hash)

        writer.R1("method")
        d_2.f.k(writer, customScalarAdapters, value.method)
    }
}
