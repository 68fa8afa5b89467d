/*
 * Converts the top-level Data of RemoveProductFromCartMutation to and from JSON. It has two
 * optional fields: runR81, handled by R81ResponseAdapter6, and removeItemFromCart, handled by
 * CartAdapter2. CartAdapter2 in turn reads a buffered cart through CartWithTypenameAdapter. Each
 * field is wrapped in ObjectAdapter to open and close the nested object, and in nullable() to
 * accept JSON null.
 */
package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Data
import app.cart.mutation.RemoveProductFromCartMutation.RemoveItemFromCart
import app.cart.mutation.RemoveProductFromCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object RemoveItemFromCartMutationAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("runR81", "removeItemFromCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var runR81: RunR81? = null
        var removeItemFromCart: RemoveItemFromCart? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseAdapter6, false).nullable()
                    .fromJson(reader, customScalarAdapters)
                // The false flag means this level is not buffered. Buffering starts one level
                // down, where CartAdapter2 wraps the cart.
                1 -> removeItemFromCart = ObjectAdapter(CartAdapter2, false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(runR81, removeItemFromCart)
    }

    /**
     * Both names are written even when their values are null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseAdapter6, false).nullable()
            .toJson(writer, customScalarAdapters, value.runR81)
        writer.name("removeItemFromCart")
        ObjectAdapter(CartAdapter2, false).nullable()
            .toJson(writer, customScalarAdapters, value.removeItemFromCart)
    }
}
