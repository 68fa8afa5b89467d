/*
 * Maps PlaceOrderMutation's Order, which holds one required order number, between JSON and Kotlin.
 * The JSON name is the snake_case order_number, while the Kotlin property is orderNumber.
 */
package app.cart.adapter

import app.cart.mutation.PlaceOrderMutation.Order
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlacedOrderAdapter : Adapter<Order> {
    val RESPONSE_NAMES = listOf("order_number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
        var orderNumber: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> orderNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When order_number is absent, the !! throws a NullPointerException, so no Order is ever
        // built without a number.
        return Order(orderNumber!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) {
        writer.name("order_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderNumber)
    }
}
