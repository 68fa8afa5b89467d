package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.RunR81
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the r81_response string for the place-order mutation.
 */
object R81ResponseOnlyAdapter : b_2<RunR81> {
    private val RESPONSE_NAMES = listOf<String>("r81_response")

    override fun e(reader: f_2, customScalarAdapters: r_2): RunR81 {
        var r81Response: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> r81Response = d_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Stays null when r81_response is missing.
        return RunR81(r81Response = r81Response)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: RunR81) {
        writer.R1("r81_response")
        d_2.f.k(writer, customScalarAdapters, value.r81Response)
    }
}
