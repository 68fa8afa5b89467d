/*
 * Reads and writes the Order object of SetPaymentMethodAndPlaceOrderMutation, which has only the
 * required string order_number.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Order
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderNumberAdapter : Adapter<Order> {
    /**
     * The JSON name is order_number while the Kotlin property is orderNumber. Both methods map
     * between the two by hand.
     */
    private val RESPONSE_NAMES = listOf<String>("order_number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
        var orderNumber: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> orderNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing order_number makes !! throw. OrderAdapter does not catch this, so the
        // exception reaches its caller.
        return Order(orderNumber = orderNumber!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) {
        writer.name("order_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderNumber)
    }
}
