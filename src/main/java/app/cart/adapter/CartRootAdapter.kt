/*
 * Handles SetGooglePayOnCartMutation.SetShippingMethodsOnCart, an object with one required "cart"
 * field whose contents IdAdapter parses inside an unbuffered ObjectAdapter. toJson emits that
 * single field in the same shape.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartRootAdapter : Adapter<SetGooglePayOnCartMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.SetShippingMethodsOnCart {
        // Stays null until selectName matches "cart" (index 0). Any other result leaves the loop,
        // and a cart that is still null then fails at the !! below.
        var cart: SetGooglePayOnCartMutation.ShippingMethodsCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(IdAdapter,false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetGooglePayOnCartMutation.SetShippingMethodsOnCart(
            cart = cart!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGooglePayOnCartMutation.SetShippingMethodsOnCart) {
        writer.name("cart")
        ObjectAdapter(IdAdapter,false).toJson(writer, customScalarAdapters, value.cart)
    }
}
