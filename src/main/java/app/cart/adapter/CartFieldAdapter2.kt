package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the required "cart" of setShippingMethodsOnCart in the guest Google Pay
 * mutation; the cart carries its typename and cart fragment, so its object is buffered.
 */
object CartFieldAdapter2 : Adapter<SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart {
        var cart: SetGuestGooglePayOnCartMutation.ShippingMethodsCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(TypenameAndInterfaceAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart(cart = cart!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart) {
        writer.name("cart")
        ObjectAdapter(TypenameAndInterfaceAdapter, true).toJson(writer, customScalarAdapters, value.cart)
    }
}
