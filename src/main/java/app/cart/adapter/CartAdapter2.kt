/*
 * Maps the removeItemFromCart object of RemoveProductFromCartMutation. Its one required field,
 * cart, is read and written by CartWithTypenameAdapter.
 */
package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Cart
import app.cart.mutation.RemoveProductFromCartMutation.RemoveItemFromCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartAdapter2 : Adapter<RemoveItemFromCart> {

    private val RESPONSE_NAMES = listOf<String>("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveItemFromCart {
        var cart: Cart? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the cart object so that CartWithTypenameAdapter can rewind
                // it after reading __typename.
                0 -> cart = ObjectAdapter(CartWithTypenameAdapter, true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no cart, !! throws, so the whole parse fails instead of giving a
        // partial result.
        return RemoveItemFromCart(cart = cart!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveItemFromCart) {
        writer.name("cart")
        ObjectAdapter(CartWithTypenameAdapter, true)
            .toJson(writer, customScalarAdapters, value.cart)
    }
}
