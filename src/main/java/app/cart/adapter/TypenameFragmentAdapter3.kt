package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation.CartWrapper
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads "__typename", then the cart fragment from the same object after a rewind; the enclosing
 * adapter has to buffer the object.
 */
object TypenameFragmentAdapter3 : Adapter<CartWrapper> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartWrapper {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        return CartWrapper(__typename = typename!!, cartFragment = cartFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartWrapper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
