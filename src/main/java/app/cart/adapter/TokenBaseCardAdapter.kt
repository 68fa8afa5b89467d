package app.cart.adapter

import app.cart.mutation.UpdateCreditCardMutation.UpdateTokenBaseCard
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads card update results; every field is nullable, so absent keys give nulls.
 */
object TokenBaseCardAdapter : b_2<UpdateTokenBaseCard> {
    private val RESPONSE_NAMES = listOf(("active"), ("hash"), ("method"))

    override fun e(reader: f_2, customScalarAdapters: r_2): UpdateTokenBaseCard {
        var active: Boolean? = null
        var hash: String? = null
        var method: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Index 0 is "active", read as a Boolean; 1 and 2 are the strings "hash" and
                // "method".
                0 -> active = d_2.i.e(reader, customScalarAdapters)
                1 -> hash = d_2.f.e(reader, customScalarAdapters)
                2 -> method = d_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateTokenBaseCard(
            active = active,
            hash = hash,
            method = method
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, including nulls.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: UpdateTokenBaseCard) {
        writer.R1("active")
        d_2.i.k(writer, customScalarAdapters, value.active)
        writer.R1("hash")
        d_2.f.k(writer, customScalarAdapters, value.hash)
        writer.R1("method")
        d_2.f.k(writer, customScalarAdapters, value.method)
    }
}
