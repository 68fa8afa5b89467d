package app.cart.adapter

import app.cart.mutation.SetShippingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes setShippingAddressesOnCart of SetShippingAddressMutation: its required cart,
 * whose typename and cart fragment come from one buffered object.
 */
object CartDataAdapter : Adapter<SetShippingAddressMutation.SetShippingAddressesOnCart> {
    val RESPONSE_NAMES: List<String> = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetShippingAddressMutation.SetShippingAddressesOnCart {
        var cart: SetShippingAddressMutation.Cart2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cart = ObjectAdapter(TypenameNestedAltAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetShippingAddressMutation.SetShippingAddressesOnCart(cart = cart!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetShippingAddressMutation.SetShippingAddressesOnCart) {
        writer.name("cart")
        ObjectAdapter(TypenameNestedAltAdapter, true).toJson(writer, customScalarAdapters, value.cart)
    }
}

/**
 * Reads and writes runR81 of SetShippingAddressMutation: its one nullable r81_response.
 */
object R81ResponseFieldAdapter : Adapter<SetShippingAddressMutation.RunR81> {
    val RESPONSE_NAMES: List<String> = listOf("r81_response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetShippingAddressMutation.RunR81 {
        var r81Response: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetShippingAddressMutation.RunR81(r81Response)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetShippingAddressMutation.RunR81) {
        writer.name("r81_response")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
    }
}
