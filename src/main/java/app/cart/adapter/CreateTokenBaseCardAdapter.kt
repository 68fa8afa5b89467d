package app.cart.adapter

import app.cart.mutation.AddNewCreditCardMutation
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Wraps the "createTokenBaseCard" root field, which may be null.
 */
object CreateTokenBaseCardAdapter : b_2<AddNewCreditCardMutation.Data2> {
    val RESPONSE_NAMES = listOf("createTokenBaseCard")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): AddNewCreditCardMutation.Data2 {
        var createTokenBaseCard: AddNewCreditCardMutation.CreateTokenBaseCard? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // The d_2.b wrapper lets a null result be accepted; the inner object is read by
                // PaymentTokenAdapter.
                0 -> createTokenBaseCard = d_2.b(e0_2(PaymentTokenAdapter, false)).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No assertion, so an absent key gives a null createTokenBaseCard.
        return AddNewCreditCardMutation.Data2(
            createTokenBaseCard = createTokenBaseCard
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: AddNewCreditCardMutation.Data2
    ) {
        writer.R1("createTokenBaseCard")
        d_2.b(e0_2(PaymentTokenAdapter, false)).k(writer, customScalarAdapters, value.createTokenBaseCard)
    }
}
