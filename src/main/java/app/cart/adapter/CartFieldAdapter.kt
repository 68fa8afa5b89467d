/*
 * Reads and writes SetGooglePayOnCartMutation.SetShippingAddressesOnCart, an object whose single
 * "cart" field is parsed by IdAdapter2. IdAdapter2 runs inside an unbuffered ObjectAdapter, which
 * opens and closes the nested JSON object around it.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartFieldAdapter : Adapter<SetGooglePayOnCartMutation.SetShippingAddressesOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.SetShippingAddressesOnCart {
        var cart: SetGooglePayOnCartMutation.ShippingAddressesCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(IdAdapter2,false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // cart is required. If the response never supplies "cart", the !! throws a
        // NullPointerException instead of building a result.
        return SetGooglePayOnCartMutation.SetShippingAddressesOnCart(
            cart = cart!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGooglePayOnCartMutation.SetShippingAddressesOnCart) {
        writer.name("cart")
        ObjectAdapter(IdAdapter2,false).toJson(writer, customScalarAdapters, value.cart)
    }
}
