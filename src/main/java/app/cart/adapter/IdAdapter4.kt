/*
 * Converts the cart object returned by SetBillingAddressMutation, which carries only a string
 * `id`, to and from its fields. There is no beginObject or endObject here, so the caller must open
 * and close the surrounding object.
 */
package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation.SetBillingAddressCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object IdAdapter4 : Adapter<SetBillingAddressCart> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetBillingAddressCart {
        var id: String? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // StringAdapter is the non-null string adapter, so the id is expected to be a JSON
           // string, not null.
           0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // If "id" never appeared, id is still null and `!!` throws NullPointerException.
        return SetBillingAddressCart(
            id!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetBillingAddressCart
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
