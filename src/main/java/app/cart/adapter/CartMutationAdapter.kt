/*
 * Reads and writes a SetShippingMethodsOnCart value: an object with one required "cart" field
 * whose contents go to TypedNodeAdapter through the buffered obj(true) wrapper.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartMutationAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart {
        var cart: SetPaymentAndShippingMethodOnCartMutation.CartWrapper? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) opens the nested object and buffers it so it can be rewound. A
                // repeated "cart" key overwrites the earlier value.
                0 -> cart = TypedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "cart" never appeared, cart is still null and !! throws a NullPointerException
        // instead of returning a partial result.
        return SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart(cart = cart!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart,
    ) {
        // Only the field is written; the caller opens and closes the enclosing JSON object.
        writer.name("cart")
        TypedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.cart)
    }
}
