package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Order
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads an order holding only its order number.
 */
object OrderNumberAdapter : b_2<Order> {
    private val RESPONSE_NAMES = listOf<String>("order_number")

    override fun e(reader: f_2, customScalarAdapters: r_2): Order {
        var orderNumber: String? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> orderNumber = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when order_number was absent, because Order needs a non-null number.
        return Order(orderNumber = orderNumber!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Order) {
        writer.R1("order_number")
        d_2.a.k(writer, customScalarAdapters, value.orderNumber)
    }
}
