/*
 * Parses SetShippingMethodMutation.Cart by reading __typename, rewinding, and handing the same
 * object to CartDataAdapter for cartFragment; writing emits __typename followed by the fragment's
 * fields in one object.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingMethodMutation
import app.cart3.CartDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductReviewFragmentAdapter : Adapter<SetShippingMethodMutation.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetShippingMethodMutation.Cart {
        // The loop looks only for __typename and stops once no listed name remains; the !! below
        // throws NullPointerException if __typename was never seen.
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without this rewind, CartDataAdapter would start where the loop stopped and miss the
        // earlier fields; rewinding works only on a buffered reader.
        reader.rewind()
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)

        return SetShippingMethodMutation.Cart(
            __typename = __typename!!,
            cartFragment = cartFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetShippingMethodMutation.Cart
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
