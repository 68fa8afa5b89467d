package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery.Year
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a key and value pair; both stay null when missing, so an empty object yields two nulls.
 */
object KeyValuePairAdapter2 : b_2<Year> {
    private val RESPONSE_NAMES = listOf("key", "value")

    override fun e(reader: f_2, customScalarAdapters: r_2): Year {
        var key: String? = null
        var value: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Index 0 is "key" and 1 is "value", following RESPONSE_NAMES order.
                0 -> key = d_2.f.e(reader, customScalarAdapters)
                1 -> value = d_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Year(key = key, value = value)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Year) {
        writer.R1("key")
        d_2.f.k(writer, customScalarAdapters, value.key)
        writer.R1("value")
        d_2.f.k(writer, customScalarAdapters, value.value)
    }
}
