/*
 * Maps the SetGuestEmailOnCart object of SetGuestShippingAddressMutation to and from JSON. Its one
 * required "cart" field is read into a CartWrapper by TypenameFragmentAdapter3 inside a buffered
 * ObjectAdapter, and toJson writes it back with the same adapter pair.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartWrapperAdapter : Adapter<SetGuestShippingAddressMutation.SetGuestEmailOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGuestShippingAddressMutation.SetGuestEmailOnCart {

        var cart: SetGuestShippingAddressMutation.CartWrapper? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With buffered set to true, ObjectAdapter collects the cart object in memory
                // before the nested adapter reads it, which is what lets a reader rewind.
                0 -> cart = ObjectAdapter(TypenameFragmentAdapter3, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "cart" was missing, the !! throws NullPointerException.
        return SetGuestShippingAddressMutation.SetGuestEmailOnCart(
            cart = cart!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGuestShippingAddressMutation.SetGuestEmailOnCart) {
        writer.name("cart")
        ObjectAdapter(TypenameFragmentAdapter3, true).toJson(writer, customScalarAdapters, value.cart)
    }
}
