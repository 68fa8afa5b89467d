/*
 * Reads RemoveCouponFromCartMutation.Cart in two passes over one JSON object: first the
 * "__typename" string, then, after a rewind, the fragment fields through CartDataAdapter. toJson
 * writes the typename and then the fragment's fields into that same object.
 */
package app.cart.adapter

import app.cart.mutation.RemoveCouponFromCartMutation
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter : Adapter<RemoveCouponFromCartMutation.Cart> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): RemoveCouponFromCartMutation.Cart {
        var typename: String? = null
        // This pass ends at -1, after every name in the object has been read or skipped, which is
        // why the reader must be rewound before the fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields.
        reader.rewind()
        // Relies on the rewind above, which needs a reader that can replay the object, such as the
        // buffered one obj(true) supplies.
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        // A missing "__typename" leaves typename null and !! throws.
        return RemoveCouponFromCartMutation.Cart(typename!!, cartFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveCouponFromCartMutation.Cart,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name comes before the fragment: CartDataAdapter writes its own fields at the same
        // level, inside the object the caller opened.
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
