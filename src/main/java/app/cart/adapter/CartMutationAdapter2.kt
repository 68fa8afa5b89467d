/*
 * Maps the RemoveCouponFromCart result object, whose only field read is "cart", to and from
 * RemoveCouponFromCartMutation.RemoveCouponFromCart. The cart goes through TypenameFragmentAdapter
 * inside a nullable ObjectAdapter, so a JSON null cart yields a null property, and a null property
 * writes JSON null.
 */
package app.cart.adapter

import app.cart.mutation.RemoveCouponFromCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CartMutationAdapter2 : Adapter<RemoveCouponFromCartMutation.RemoveCouponFromCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCouponFromCartMutation.RemoveCouponFromCart {
        var cart: RemoveCouponFromCartMutation.Cart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // buffered = true makes ObjectAdapter read the whole nested object into memory
                // first, which gives the wrapped adapter a reader it can rewind.
                0 -> cart = ObjectAdapter(TypenameFragmentAdapter,true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveCouponFromCartMutation.RemoveCouponFromCart(
            cart = cart
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCouponFromCartMutation.RemoveCouponFromCart) {
        writer.name("cart")
        ObjectAdapter(TypenameFragmentAdapter,true).nullable().toJson(writer, customScalarAdapters, value.cart)
    }
}
