/*
 * Builds the Cart of RemoveProductFromCartMutation in two passes over the same JSON object. The
 * first pass takes __typename. The second rewinds and passes the whole object to CartDataAdapter,
 * which fills cartFragment. The reader must be buffered for the rewind to work, and CartAdapter2
 * sets this up.
 */
package app.cart.adapter

import app.cart.mutation.RemoveProductFromCartMutation.Cart
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartWithTypenameAdapter : Adapter<Cart> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // typename is copied into a val before use. The !! below throws if the object had no
        // __typename.
        val typename_ = typename
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        return Cart(
            __typename = typename_!!,
            cartFragment = cartFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so CartDataAdapter writes its fields into the
        // same object, next to __typename.
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
