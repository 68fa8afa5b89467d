package app.cart.adapter

import app.cart.mutation.SetBillingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Reads and writes the three root fields of SetBillingAddressMutation, each nullable.
 */
object RunR81MutationAdapter : Adapter<SetBillingAddressMutation.Data> {
    val RESPONSE_NAMES = listOf("runR81", "setBillingAddressOnCart", "setShippingMethodsOnCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBillingAddressMutation.Data {
        var runR81: SetBillingAddressMutation.RunR81? = null
        var setBillingAddressOnCart: SetBillingAddressMutation.SetBillingAddressOnCart? = null
        var setShippingMethodsOnCart: SetBillingAddressMutation.SetShippingMethodsOnCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(RunR81Adapter, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> setBillingAddressOnCart = ObjectAdapter(CartAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                2 -> setShippingMethodsOnCart = ObjectAdapter(CartOrNullAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetBillingAddressMutation.Data(runR81, setBillingAddressOnCart, setShippingMethodsOnCart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetBillingAddressMutation.Data) {
        writer.name("runR81")
        ObjectAdapter(RunR81Adapter, false).nullable().toJson(writer, customScalarAdapters, value.runR81)
        writer.name("setBillingAddressOnCart")
        ObjectAdapter(CartAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setBillingAddressOnCart)
        writer.name("setShippingMethodsOnCart")
        ObjectAdapter(CartOrNullAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setShippingMethodsOnCart)
    }

    private object RunR81Adapter : Adapter<SetBillingAddressMutation.RunR81> {
        val RESPONSE_NAMES = listOf("r81_response")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBillingAddressMutation.RunR81 {
            var r81Response: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> r81Response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetBillingAddressMutation.RunR81(r81Response)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetBillingAddressMutation.RunR81) {
            writer.name("r81_response")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.r81_response)
        }
    }
}
