/*
 * Maps the `cart` member of SetPaymentMethodOnCartMutation's result to and from JSON, passing the
 * nested object to TypedFragmentAdapter2 through a buffered ObjectAdapter. Reading loops over the
 * keys until selectName gives no listed index, and then requires that a cart was found.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodOnCartMutation.Cart
import app.cart.mutation.SetPaymentMethodOnCartMutation.SetPaymentMethodOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.cart.mutation.SetPaymentMethodOnCartMutation.Data2
object SetPaymentMethodOnCartAdapter : Adapter<SetPaymentMethodOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetPaymentMethodOnCart {
        var cart: Cart? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // The true flag makes ObjectAdapter buffer the whole cart object before
           // TypedFragmentAdapter2 reads it, unlike the sibling cart adapters, which pass false.
           0 -> cart = ObjectAdapter(TypedFragmentAdapter2, true).fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // `!!` throws NullPointerException when no "cart" key was read.
        return SetPaymentMethodOnCart(
            cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetPaymentMethodOnCart
    ) {
        writer.name("cart")
        ObjectAdapter(TypedFragmentAdapter2, true).toJson(writer, customScalarAdapters, value.cart)
    }
}
