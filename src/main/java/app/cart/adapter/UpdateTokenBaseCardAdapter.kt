package app.cart.adapter

import app.cart.mutation.UpdateCreditCardMutation.UpdateCreditCardData
import app.cart.mutation.UpdateCreditCardMutation.UpdateTokenBaseCard
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Top-level data for the card update mutation.
 */
object UpdateTokenBaseCardAdapter : b_2<UpdateCreditCardData> {
    private val RESPONSE_NAMES = listOf<String>("updateTokenBaseCard")

    override fun e(reader: f_2, customScalarAdapters: r_2): UpdateCreditCardData {
        var updateTokenBaseCard: UpdateTokenBaseCard? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // A null updateTokenBaseCard is passed through through the nullable wrapper.
                0 -> updateTokenBaseCard = d_2.b(e0_2(TokenBaseCardAdapter, false))
                    .e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null when the key was absent.
        return UpdateCreditCardData(updateTokenBaseCard = updateTokenBaseCard)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: UpdateCreditCardData) {
        writer.R1("updateTokenBaseCard")
        d_2.b(e0_2(TokenBaseCardAdapter, false))
            .k(writer, customScalarAdapters, value.updateTokenBaseCard)
    }
}
