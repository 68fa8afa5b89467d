package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes RunR81 through its single optional string key, "r81_response".
 */
object R81ResponseAdapter : b_2<SetGuestShippingAddressMutation.RunR81> {
    val RESPONSE_NAMES = listOf("r81_response")

    override fun e(reader: f_2, customScalarAdapters: r_2): SetGuestShippingAddressMutation.RunR81 {
        var r81Response: String? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // d_2.f accepts null, so a null or absent key leaves r81Response null.
                0 -> r81Response = d_2.f.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetGuestShippingAddressMutation.RunR81(
            r81Response = r81Response
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: SetGuestShippingAddressMutation.RunR81) {
        // The key is always written, even when the value is null.
        writer.R1("r81_response")
        d_2.f.k(writer, customScalarAdapters, value.r81Response)
    }
}
