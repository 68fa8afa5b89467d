/*
 * Maps the object of SetGuestShippingAddressMutation.CartRef, which holds one "id" field, to and
 * from JSON using the non-null StringAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartIdAdapter : Adapter<SetGuestShippingAddressMutation.CartRef> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetGuestShippingAddressMutation.CartRef {
        // This is filled only when the reader meets "id"; if the object lacks it, the !! in the
        // constructor call throws NullPointerException instead of building a CartRef.
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return SetGuestShippingAddressMutation.CartRef(
            id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetGuestShippingAddressMutation.CartRef) {
        // Only the name and value are written here; the enclosing braces come from whatever wraps
        // this adapter, such as an ObjectAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
