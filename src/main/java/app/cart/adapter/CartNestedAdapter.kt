/*
 * Reads and writes the `cart` member of the shipping-address step in the guest Google Pay
 * mutation. The nested cart's fields go to IdAdapter3 inside an ObjectAdapter that opens and
 * closes the JSON object.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.Cart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetShippingAddressesOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CartNestedAdapter : Adapter<SetShippingAddressesOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetShippingAddressesOnCart {
        var cart: Cart? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // The false flag reads the nested object straight from the stream, without buffering it
           // first.
           0 -> cart = ObjectAdapter(IdAdapter3, false).fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // cart is required. If the loop ended before key 0 was seen, `!!` throws
        // NullPointerException.
        return SetShippingAddressesOnCart(
            cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetShippingAddressesOnCart
    ) {
        writer.name("cart")
        ObjectAdapter(IdAdapter3, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
