/*
 * Reads and writes the ShippingMethodsCart object of SetGooglePayOnCartMutation, which carries
 * only a required string "id". Any selectName result other than 0 ends the loop, and the collected
 * id is then checked.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<SetGooglePayOnCartMutation.ShippingMethodsCart> {
    val RESPONSE_NAMES: List<String> = listOf("id")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.ShippingMethodsCart {

        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without "id" leaves id null and the !! throws NullPointerException, so a
        // partial cart is never returned.
        return SetGooglePayOnCartMutation.ShippingMethodsCart(
            id = id!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGooglePayOnCartMutation.ShippingMethodsCart) {
        // Only the "id" field is written; opening and closing the object is left to the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
