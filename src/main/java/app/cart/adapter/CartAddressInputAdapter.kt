/*
 * Writes the variables of SetShippingAddressMutation as JSON: cart_id always, then address and
 * customer_address_id only when they are Optional.Present; reading them is refused.
 */
package app.cart.adapter

import app.adapter.AddressInputAdapter
import app.cart.mutation.SetShippingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object CartAddressInputAdapter : Adapter<SetShippingAddressMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetShippingAddressMutation {
        // Only the write direction is supported, so any attempt to parse these variables ends here
        // with UnsupportedOperationException.
        throw UnsupportedOperationException("SetShippingAddressMutation can only be serialized")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetShippingAddressMutation
    ) {
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.cart_id)

        // An Absent value leaves the key out altogether, while Present(null) still writes the key
        // with an explicit JSON null through nullable(); present() unwraps the Optional so the
        // inner adapter sees the plain value.
        if (value.address is Optional.Present) {
            writer.name("address")
            ObjectAdapter(AddressInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.address)
        }

        if (value.customer_address_id is Optional.Present) {
            writer.name("customer_address_id")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customer_address_id)
        }
    }
}
