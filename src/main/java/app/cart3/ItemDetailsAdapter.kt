/*
 * Reads and writes one cart item as a __typename string plus a fragment handled by
 * CartItemAdapter, using a scan, rewind and delegate pattern.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemDetailsAdapter : Adapter<CartFragment.CartItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.CartItem {
        var typename: String? = null
        // Only __typename is matched; every other key is skipped, and the object is read to its
        // end before rewind() returns to its start for CartItemAdapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val cartItemFragment = CartItemAdapter.fromJson(reader, customScalarAdapters)
        return CartFragment.CartItem(typename!!, cartItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.CartItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CartItemAdapter.toJson(writer, customScalarAdapters, value.cartItemFragment)
    }
}
