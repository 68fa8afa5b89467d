/*
 * Reads and writes the BillingAddressCart object of SetGuestGooglePayOnCartMutation. Its only
 * field is the required string id, read and written with StringAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.BillingAddressCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BillingAddressCartAdapter : Adapter<BillingAddressCart> {
    /**
     * Index 0 of this list is the only branch fromJson handles. Any other result from selectName
     * ends the loop.
     */
    private val RESPONSE_NAMES = listOf<String>("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingAddressCart {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent id leaves the local variable null, and !! then throws, so the parse fails.
        return BillingAddressCart(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingAddressCart) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
