/*
 * Converts the Cart of AddProductsToCartMutation, a __typename string plus a cart fragment that
 * CartDataAdapter reads from the same JSON object. CartWithUserErrorsAdapter reaches this adapter
 * through a buffered ObjectAdapter, which is what makes the rewind in fromJson possible.
 */
package app.cart.adapter

import app.cart.mutation.AddProductsToCartMutation
import app.cart3.CartDataAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndFragmentAdapter : Adapter<AddProductsToCartMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.Cart {

        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Go back to the start of the object so the fragment adapter can read it too
        reader.rewind()
        // CartDataAdapter gets the whole object again, including __typename, and returns the
        // fragment that sits beside the typename in Cart.
        val cartFragment = CartDataAdapter.fromJson(reader, customScalarAdapters)
        return AddProductsToCartMutation.Cart(
            __typename = typename!!,
            cartFragment = cartFragment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductsToCartMutation.Cart) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written straight after __typename into the same object, with
        // no key of their own.
        CartDataAdapter.toJson(writer, customScalarAdapters, value.cartFragment)
    }
}
