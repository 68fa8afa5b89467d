/*
 * Converts the addProductsToCart result of AddProductsToCartMutation, which pairs a required cart
 * with a required list of possibly null user errors. The cart goes through
 * TypenameAndFragmentAdapter, which reads __typename and then rewinds to parse the same object
 * with CartDataAdapter. Each list entry goes through ErrorAdapter, and AddProductsMutationAdapter
 * calls this adapter for its addProductsToCart field.
 */
package app.cart.adapter

import app.cart.mutation.AddProductsToCartMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CartWithUserErrorsAdapter : Adapter<AddProductsToCartMutation.AddProductsToCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart", "user_errors")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.AddProductsToCart {

        var cart: AddProductsToCartMutation.Cart? = null
        var userErrors: List<AddProductsToCartMutation.UserError?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the cart object, because TypenameAndFragmentAdapter calls
                // reader.rewind() and that call relies on the buffer.
                0 -> cart = ObjectAdapter(TypenameAndFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and nullable() lets single entries be null, so [null,
                // {...}] yields a two-element list whose first item is null.
                1 -> userErrors = ObjectAdapter(ErrorAdapter, false).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AddProductsToCartMutation.AddProductsToCart(
            cart = cart!!,
            userErrors = userErrors!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductsToCartMutation.AddProductsToCart) {
        writer.name("cart")
        ObjectAdapter(TypenameAndFragmentAdapter, true).toJson(writer, customScalarAdapters, value.cart)

        writer.name("user_errors")
        ObjectAdapter(ErrorAdapter, false).nullable().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
}
