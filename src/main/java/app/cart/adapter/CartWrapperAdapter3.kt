/*
 * Maps the setPaymentMethodOnCart object of SetPaymentMethodAndPlaceOrderMutation, whose cart
 * field is required, to and from JSON. SelectedPaymentMethodAdapter handles the nested cart
 * object.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.Cart
import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartWrapperAdapter3 : Adapter<SetPaymentMethodOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetPaymentMethodOnCart {
        var cart: Cart? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(SelectedPaymentMethodAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // cart!! throws a NullPointerException when the response lacked a cart field. A missing
        // cart therefore fails the whole parse instead of yielding an empty result.
        return SetPaymentMethodOnCart(
            cart = cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetPaymentMethodOnCart,
    ) {
        writer.name("cart")
        // There is no nullable wrapper here, matching fromJson's rule that cart is always present.
        ObjectAdapter(SelectedPaymentMethodAdapter, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
