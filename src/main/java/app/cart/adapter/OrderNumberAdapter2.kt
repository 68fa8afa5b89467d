package app.cart.adapter

import app.cart.mutation.PlaceOrderMutation.Order
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for Order; "order_number" is required.
 */
object OrderNumberAdapter2 : b_2<Order> {
    val RESPONSE_NAMES = listOf("order_number")

    override fun e(reader: f_2, customScalarAdapters: r_2): Order {
        var orderNumber: String? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> orderNumber = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if "order_number" was absent.
        return Order(orderNumber!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Order) {
        writer.R1("order_number")
        d_2.a.k(writer, customScalarAdapters, value.orderNumber)
    }
}
