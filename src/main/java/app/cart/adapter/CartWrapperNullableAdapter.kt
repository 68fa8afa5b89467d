/*
 * Maps the SetShippingAddressesOnCart object of SetGuestShippingAddressMutation, whose one "cart"
 * field becomes a CartRef read by CartIdAdapter. Unlike CartWrapperAdapter, this adapter does not
 * buffer the nested object, so CartIdAdapter reads straight from the stream.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartWrapperNullableAdapter : Adapter<SetGuestShippingAddressMutation.SetShippingAddressesOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGuestShippingAddressMutation.SetShippingAddressesOnCart {

        var cart: SetGuestShippingAddressMutation.CartRef? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied here, so a JSON null for "cart" is not
                // accepted, and the !! below rejects a missing key with NullPointerException.
                0 -> cart = ObjectAdapter(CartIdAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SetGuestShippingAddressMutation.SetShippingAddressesOnCart(
            cart = cart!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGuestShippingAddressMutation.SetShippingAddressesOnCart) {
        writer.name("cart")
        ObjectAdapter(CartIdAdapter, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
