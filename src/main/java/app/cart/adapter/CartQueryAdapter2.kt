/*
 * Converts the applyCouponToCart payload object to
 * ApplyCouponToCartMutation.ApplyCouponToCartData, parsing its "cart" field with
 * TypenameFragmentAdapter2 and writing it back the same way.
 */
package app.cart.adapter

import app.cart.mutation.ApplyCouponToCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartQueryAdapter2 : Adapter<ApplyCouponToCartMutation.ApplyCouponToCartData> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyCouponToCartMutation.ApplyCouponToCartData {
        var cart: ApplyCouponToCartMutation.Cart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered flag is what lets TypenameFragmentAdapter2 call rewind() and read
                // the cart object a second time. That second pass relies on this flag staying
                // true.
                0 -> cart = ObjectAdapter(TypenameFragmentAdapter2,true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // cart is not nullable here, so a response lacking "cart" makes the !! throw.
        return ApplyCouponToCartMutation.ApplyCouponToCartData(
            cart = cart!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyCouponToCartMutation.ApplyCouponToCartData) {
        writer.name("cart")
        ObjectAdapter(TypenameFragmentAdapter2,true).toJson(writer, customScalarAdapters, value.cart)
    }
}
