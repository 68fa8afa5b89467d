/*
 * Reads and writes SetBillingAddressMutation.SetBillingAddressOnCart, an object with a single
 * "cart" field, and hands that nested cart to IdAdapter4 wrapped in an unbuffered ObjectAdapter,
 * which handles the surrounding braces.
 */
package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartAdapter : Adapter<SetBillingAddressMutation.SetBillingAddressOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetBillingAddressMutation.SetBillingAddressOnCart {
        // This stays null unless the response contains "cart", and then the !! below throws
        // NullPointerException, so a reply without the field fails to parse.
        var cart: SetBillingAddressMutation.SetBillingAddressCart? = null

        // selectName gives 0 for "cart" and another value once no listed name remains, which ends
        // the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(IdAdapter4, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetBillingAddressMutation.SetBillingAddressOnCart(
            cart = cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetBillingAddressMutation.SetBillingAddressOnCart
    ) {
        writer.name("cart")
        ObjectAdapter(IdAdapter4, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
