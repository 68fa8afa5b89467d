package app.cart.adapter

import app.cart.mutation.PlaceOrderMutation.Data2
import app.cart.mutation.PlaceOrderMutation.PlaceOrder
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the PlaceOrder response data; the single "placeOrder" field is nullable.
 */
object PlaceOrderAdapter : b_2<Data2> {
    val RESPONSE_NAMES = listOf("placeOrder")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var placeOrder: PlaceOrder? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // A missing or null "placeOrder" is passed on as null, not treated as an error.
                0 -> placeOrder = d_2.b(e0_2(OrderAdapter2, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(placeOrder)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("placeOrder")
        d_2.b(e0_2(OrderAdapter2, false)).k(writer, customScalarAdapters, value.placeOrder)
    }
}
