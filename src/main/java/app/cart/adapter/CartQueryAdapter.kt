/*
 * Reads and writes SetGooglePayOnCartMutation.SetPaymentMethodOnCart, whose single required "cart"
 * object is delegated to IdWrapperAdapter wrapped with obj().
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartQueryAdapter : Adapter<SetGooglePayOnCartMutation.SetPaymentMethodOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetGooglePayOnCartMutation.SetPaymentMethodOnCart {
        var cart: SetGooglePayOnCartMutation.PaymentMethodCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each "cart" key read replaces cart, so with duplicates the last one wins.
                0 -> cart = IdWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "cart" leaves null here and !! throws, which aborts the whole parse.
        return SetGooglePayOnCartMutation.SetPaymentMethodOnCart(cart = cart!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetGooglePayOnCartMutation.SetPaymentMethodOnCart,
    ) {
        // Only the "cart" name and value are emitted; the surrounding braces come from the
        // caller's object wrapper.
        writer.name("cart")
        IdWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.cart)
    }
}
