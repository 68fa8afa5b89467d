/*
 * Maps the PlaceOrder object of SetPaymentMethodAndPlaceOrderMutation. Its single required field,
 * order, is handled by OrderNumberAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Order
import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.PlaceOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderAdapter : Adapter<PlaceOrder> {
    private val RESPONSE_NAMES = listOf<String>("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrder {
        var order: Order? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper, so a JSON null for order is not accepted.
                // ObjectAdapter expects an object and opens it before OrderNumberAdapter reads.
                0 -> order = ObjectAdapter(OrderNumberAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent order also fails, through !!, so a PlaceOrder built here always carries an
        // Order.
        return PlaceOrder(order = order!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrder) {
        writer.name("order")
        ObjectAdapter(OrderNumberAdapter, false)
            .toJson(writer, customScalarAdapters, value.order)
    }
}
