/*
 * Maps the SetShippingMethodsOnCart object of SetShippingMethodMutation to and from JSON. Its
 * single required "cart" field is handed to ProductReviewFragmentAdapter through an ObjectAdapter,
 * and SetShippingMethodsMutationAdapter reaches this adapter for its setShippingMethodsOnCart
 * field.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingMethodMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartResultAdapter : Adapter<SetShippingMethodMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetShippingMethodMutation.SetShippingMethodsOnCart {

        var cart: SetShippingMethodMutation.Cart? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing true makes ObjectAdapter buffer the whole cart object first, so the
                // nested adapter can read it more than once.
                0 -> cart = ObjectAdapter(ProductReviewFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "cart" leaves cart null, and the !! throws NullPointerException.
        return SetShippingMethodMutation.SetShippingMethodsOnCart(
            cart = cart!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetShippingMethodMutation.SetShippingMethodsOnCart) {
        writer.name("cart")
        ObjectAdapter(ProductReviewFragmentAdapter, true).toJson(writer, customScalarAdapters, value.cart)
    }
}
