/*
 * Converts the `cart` member of the guest Google Pay payment-method result between JSON and a
 * SetPaymentMethodOnCart value. In both directions the nested cart object goes to
 * RemoveItemIdAdapter through an unbuffered ObjectAdapter, which opens and closes that object
 * around it.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.PaymentMethodCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetPaymentMethodOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CartHolderAdapter2 : Adapter<SetPaymentMethodOnCart> {
    /**
     * Keys are matched by position, so index 0 selects the cart branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetPaymentMethodOnCart {
        var cart: PaymentMethodCart? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> cart = ObjectAdapter(RemoveItemIdAdapter, false).fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // If the response had no "cart" key, cart is still null here and `!!` throws
        // NullPointerException, so no partial value is built.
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
        ObjectAdapter(RemoveItemIdAdapter, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
