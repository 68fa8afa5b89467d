/*
 * Converts PlaceOrderMutation's top-level Data2, which holds one optional placeOrder object that
 * OrderAdapter2 parses and writes.
 */
package app.cart.adapter

import app.cart.mutation.PlaceOrderMutation.Data2
import app.cart.mutation.PlaceOrderMutation.PlaceOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object PlaceOrderAdapter : Adapter<Data2> {
    val RESPONSE_NAMES = listOf("placeOrder")

    /**
     * An absent or null placeOrder yields Data2 with placeOrder null rather than an error, so
     * callers must check it before reading the order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var placeOrder: PlaceOrder? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> placeOrder = ObjectAdapter(OrderAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(placeOrder)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("placeOrder")
        // Writes placeOrder as JSON null when the value is null.
        ObjectAdapter(OrderAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.placeOrder)
    }
}
