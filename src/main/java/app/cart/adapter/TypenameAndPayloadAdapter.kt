/*
 * Converts UpdateProductsInCartMutation's Cart by taking __typename from the object, then
 * rewinding and handing the whole object to CartDataAdapter. This is the same fragment adapter
 * that the Google Pay mutation's ShippingMethodsCart uses.
 */
package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.Cart
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatedCartAdapter : Adapter<Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind puts the reader back at the object's first field. That makes the fields the
        // loop already passed, __typename included, available to CartDataAdapter.
        reader.rewind()
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)

        return Cart(
            __typename = __typename!!,
            cartFragment = cartFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("__typename")
        // Here the Kotlin property keeps the name __typename, unlike StoreConfig's typename.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        CartDataAdapter.RESPONSE_NAMES
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
