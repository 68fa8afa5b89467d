/*
 * Reads and writes the PlaceOrder result of PlaceOrderMutation. Its only field is a required
 * "order" object, which PlacedOrderAdapter parses and serializes through obj(); obj() opens and
 * closes the nested JSON object.
 */
package app.cart.adapter

import app.cart.mutation.PlaceOrderMutation.Order
import app.cart.mutation.PlaceOrderMutation.PlaceOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object OrderAdapter2 : Adapter<PlaceOrder> {

  val RESPONSE_NAMES = listOf("order")

  /**
   * If the response has no "order" key, order stays null and the !! below throws
   * NullPointerException instead of returning a partial PlaceOrder.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrder {
    var order: Order? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> order = PlacedOrderAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlaceOrder(
        order = order!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrder) {
    writer.name("order")
    PlacedOrderAdapter.obj().toJson(writer, customScalarAdapters, value.order)
  }
}
