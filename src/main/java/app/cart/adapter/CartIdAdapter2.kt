/*
 * Reads and writes the GuestEmailCart object of SetGuestGooglePayOnCartMutation, which holds only
 * the required string id.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.GuestEmailCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartIdAdapter2 : Adapter<GuestEmailCart> {
    private val RESPONSE_NAMES = listOf<String>("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestEmailCart {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter does not accept a JSON null, so id must be a real string when it
                // is present.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If id is absent, the local variable stays null and !! throws, so the parse fails.
        return GuestEmailCart(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuestEmailCart) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
