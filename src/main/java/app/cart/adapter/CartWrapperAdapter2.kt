/*
 * Reads and writes SetGooglePayOnCartMutation.SetBillingAddressOnCart, an object whose one
 * required "cart" field is parsed and written by TypedFragmentAdapter inside a buffered obj(true)
 * wrapper.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartWrapperAdapter2 : Adapter<SetGooglePayOnCartMutation.SetBillingAddressOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetGooglePayOnCartMutation.SetBillingAddressOnCart {
        var cart: SetGooglePayOnCartMutation.CartFragmentWrapper? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered wrapper lets the nested reader be rewound, so TypedFragmentAdapter
                // can read the cart object more than once.
                0 -> cart = TypedFragmentAdapter.obj(true).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // Throws a NullPointerException when the response had no "cart" key.
        return SetGooglePayOnCartMutation.SetBillingAddressOnCart(cart = cart!!)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetGooglePayOnCartMutation.SetBillingAddressOnCart,
    ) {
        // Mirrors fromJson: same name, same buffered wrapper, and no enclosing braces of its own.
        writer.name("cart")
        TypedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters,
            value.cart)
    }
}
