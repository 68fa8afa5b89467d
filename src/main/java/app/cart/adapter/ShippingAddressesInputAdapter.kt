/*
 * Serialises the variables of SetBillingAddressMutation: cart_id, the optional address and
 * customer_address_id, then same_as_shipping and shipping_methods. The optional fields are emitted
 * only when Present, while the other three are always written; parsing is not supported and
 * throws.
 */
package app.cart.adapter

import app.adapter.AddressInputAdapter
import app.adapter.ShippingMethodInputAdapter
import app.cart.mutation.SetBillingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ShippingAddressesInputAdapter : Adapter<SetBillingAddressMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetBillingAddressMutation {
        // There is no read path for these variables, so every call ends in
        // UnsupportedOperationException.
        throw UnsupportedOperationException("SetBillingAddressMutation can only be serialized")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetBillingAddressMutation
    ) {
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.cart_id)

        // Absent omits the key, Present(null) writes "address": null, and Present(x) writes the
        // object through AddressInputAdapter, with present() unwrapping the Optional first.
        if (value.address is Optional.Present) {
            writer.name("address")
            ObjectAdapter(AddressInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.address)
        }

        if (value.customer_address_id is Optional.Present) {
            writer.name("customer_address_id")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.customer_address_id)
        }

        // This is a non-optional Boolean written with BooleanAdapter, so unlike the two fields
        // above it is never skipped.
        writer.name("same_as_shipping")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.same_as_shipping)

        writer.name("shipping_methods")
        // This is always written, through ShippingMethodInputAdapter wrapped in ObjectAdapter
        // without nullable(), so no null is accepted here.
        ObjectAdapter(ShippingMethodInputAdapter, false).toJson(writer, customScalarAdapters, value.shipping_methods)
    }
}
