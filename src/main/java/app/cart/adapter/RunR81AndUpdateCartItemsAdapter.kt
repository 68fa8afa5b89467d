/*
 * Converts UpdateProductsInCartMutation's top-level Data2, which pairs an optional runR81 result
 * with an optional updateCartItems result. R81ResponseAdapter7 handles the first and
 * CartWrapperAdapter4 the second. Reading fills each value as its name arrives, in any order, and
 * writing emits runR81 before updateCartItems.
 */
package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.Data2
import app.cart.mutation.UpdateProductsInCartMutation.RunR81
import app.cart.mutation.UpdateProductsInCartMutation.UpdateCartItems
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object RunR81AndUpdateCartItemsAdapter : Adapter<Data2> {
    /**
     * Index 0 is runR81 and index 1 is updateCartItems. The when branches in fromJson rely on this
     * order.
     */
    val RESPONSE_NAMES = listOf("runR81", "updateCartItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var runR81: RunR81? = null
        var updateCartItems: UpdateCartItems? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseAdapter7, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> updateCartItems = ObjectAdapter(CartWrapperAdapter4, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either value may be null. For example, a response carrying only updateCartItems gives
        // Data2(null, updateCartItems).
        return Data2(runR81, updateCartItems)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseAdapter7, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("updateCartItems")
        ObjectAdapter(CartWrapperAdapter4, false).nullable().toJson(writer, customScalarAdapters, value.updateCartItems)
    }
}
