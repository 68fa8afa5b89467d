/*
 * Reads and writes the PaymentMethodCart object of SetGooglePayOnCartMutation, a single required
 * string "id". It uses the same loop shape as IdAdapter but builds a different target class.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdWrapperAdapter : Adapter<SetGooglePayOnCartMutation.PaymentMethodCart> {
    val RESPONSE_NAMES: List<String> = listOf("id")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.PaymentMethodCart {

        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "id" leaves id null, so the !! throws NullPointerException rather than
        // building a PaymentMethodCart.
        return SetGooglePayOnCartMutation.PaymentMethodCart(
            id = id!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGooglePayOnCartMutation.PaymentMethodCart) {
        // No braces are written here; the caller opens and closes the enclosing object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
