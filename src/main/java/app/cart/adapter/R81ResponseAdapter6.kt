package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.RunR81
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for RunR81 holding one nullable string field, "r81_response".
 */
object R81ResponseAdapter6 : b_2<RunR81> {
    val RESPONSE_NAMES = listOf("r81_response")

    override fun e(reader: f_2, customScalarAdapters: r_2): RunR81 {
        var r81Response: String? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> r81Response = d_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key yields a null response instead of an error.
        return RunR81(r81Response)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: RunR81) {
        writer.R1("r81_response")
        d_2.f.k(writer, customScalarAdapters, value.r81Response)
    }
}
