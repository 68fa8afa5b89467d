/*
 * Reads and writes a SetPaymentMethodOnCart value holding one required "cart" object, which
 * IdHolderAdapter handles through an unbuffered obj() wrapper.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartOnlyAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart> {
    /**
     * selectName returns the position of a matched key in this list, so 0 means "cart". Keys not
     * listed are skipped, and -1 ends the loop once the object has no more names.
     */
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart {
        var cart: SetPaymentAndShippingMethodOnCartMutation.CartRef? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = IdHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "cart" leaves the variable null, so !! throws here.
        return SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart(cart = cart!!)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart,
    ) {
        writer.name("cart")
        IdHolderAdapter.obj().toJson(writer, customScalarAdapters, value.cart)
    }
}
