/*
 * Builds ApplyCouponToCartMutation.Cart from one JSON object in two passes. It first reads only
 * "__typename", then rewinds the reader and lets CartDataAdapter read the same object's fragment
 * fields. toJson writes __typename followed by CartDataAdapter's output. The rewind needs a
 * buffered reader, which CartQueryAdapter2 provides by wrapping this adapter in ObjectAdapter with
 * buffered set to true.
 */
package app.cart.adapter

import app.cart.mutation.ApplyCouponToCartMutation
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
object TypenameFragmentAdapter2 : Adapter<ApplyCouponToCartMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyCouponToCartMutation.Cart {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter returns an untyped value, and the cast throws if __typename is not a
                // JSON string.
                0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Read the same object again for the fragment fields
        val cartFragment = reader.run {
            rewind()
            CartDataAdapter.fromJson(reader, customScalarAdapters)
        }

        // typename!! throws when the object has no __typename, so a cart without it cannot be
        // parsed.
        return ApplyCouponToCartMutation.Cart(
            __typename = typename!!,
            cartFragment = cartFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyCouponToCartMutation.Cart) {
        writer.name("__typename")
        AnyAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name precedes this call, so CartDataAdapter's output lands directly in the
        // same object as __typename.
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
