/*
 * Converts the `cart` member of the guest-email step in the guest Google Pay mutation. The nested
 * cart object is handled by CartIdAdapter2 through an unbuffered ObjectAdapter, both when reading
 * and when writing.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.GuestEmailCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetGuestEmailOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CartWrapperAdapter5 : Adapter<SetGuestEmailOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetGuestEmailOnCart {
        // Stays null unless the "cart" key appears. A repeated key would overwrite it with the
        // later object.
        var cart: GuestEmailCart? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> cart = ObjectAdapter(CartIdAdapter2, false).fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // A non-null assertion: a missing cart throws NullPointerException here.
        return SetGuestEmailOnCart(
            cart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetGuestEmailOnCart
    ) {
        writer.name("cart")
        ObjectAdapter(CartIdAdapter2, false).toJson(writer, customScalarAdapters, value.cart)
    }
}
