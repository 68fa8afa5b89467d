package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Order
import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.PlaceOrder
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a placed order that holds a single order object.
 */
object OrderAdapter : b_2<PlaceOrder> {
    private val RESPONSE_NAMES = listOf<String>("order")

    override fun e(reader: f_2, customScalarAdapters: r_2): PlaceOrder {
        var order: Order? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // No nullable wrapper here, so a null order value is not accepted.
                0 -> order = e0_2(OrderNumberAdapter, false).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when the order key was missing.
        return PlaceOrder(order = order!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: PlaceOrder) {
        writer.R1("order")
        e0_2(OrderNumberAdapter, false)
            .k(writer, customScalarAdapters, value.order)
    }
}
