/*
 * Reads and writes the Cart of CartQuantityQuery, whose only field is the required number
 * total_quantity.
 */
package app.cart.adapter

import app.cart.mutation.CartQuantityQuery.Cart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TotalQuantityAdapter : Adapter<Cart> {
    private val RESPONSE_NAMES = listOf<String>("total_quantity")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var totalQuantity: Double? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DoubleAdapter reads the number as a Double, so an integer such as 3 in the JSON
                // becomes 3.0.
                0 -> totalQuantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing total_quantity makes !! throw, and a JSON null in that field is not accepted
        // by DoubleAdapter either.
        return Cart(totalQuantity = totalQuantity!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("total_quantity")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    }
}
