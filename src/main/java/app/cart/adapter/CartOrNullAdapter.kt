/*
 * Parses and writes SetBillingAddressMutation.SetShippingMethodsOnCart, whose one field "cart" is
 * handed to TypenameNestedRefAdapter through a buffered ObjectAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartOrNullAdapter : Adapter<SetBillingAddressMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetBillingAddressMutation.SetShippingMethodsOnCart {
        // This is left null if "cart" never appears, and in that case the !! in the return throws
        // NullPointerException.
        var cart: SetBillingAddressMutation.SetBillingAddressCartHolder? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing true makes ObjectAdapter buffer the whole cart object before delegating,
                // so the inner adapter may rewind and read it again; the explicit type argument
                // fixes the result type to SetBillingAddressCartHolder.
                0 -> cart = ObjectAdapter<SetBillingAddressMutation.SetBillingAddressCartHolder>(TypenameNestedRefAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetBillingAddressMutation.SetShippingMethodsOnCart(
            cart = cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetBillingAddressMutation.SetShippingMethodsOnCart
    ) {
        writer.name("cart")
        ObjectAdapter<SetBillingAddressMutation.SetBillingAddressCartHolder>(TypenameNestedRefAdapter, true).toJson(writer, customScalarAdapters, value.cart)
    }
}
