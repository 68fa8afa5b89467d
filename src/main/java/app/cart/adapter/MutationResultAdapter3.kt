/*
 * The root data of SetShippingAddressMutation holds two independent nullable fields, `runR81` and
 * `setShippingAddressesOnCart`. Reading fills each one from whichever key selectName matches, in
 * any order. Writing emits both keys in list order, each through a nullable ObjectAdapter around
 * R81ResponseFieldAdapter or CartDataAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingAddressMutation.Data2
import app.cart.mutation.SetShippingAddressMutation.RunR81
import app.cart.mutation.SetShippingAddressMutation.SetShippingAddressesOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
object MutationResultAdapter3 : Adapter<Data2> {
    /**
     * The order matters: index 0 maps to runR81 and index 1 to setShippingAddressesOnCart in the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("runR81", "setShippingAddressesOnCart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data2 {
        var runR81: RunR81? = null
        var setShippingAddressesOnCart: SetShippingAddressesOnCart? = null
        // The keys may arrive in either order. A key missing from the response leaves its variable
        // null.
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> runR81 = ObjectAdapter(R81ResponseFieldAdapter, false).nullable().fromJson(reader, customScalarAdapters) 
           1 -> setShippingAddressesOnCart = ObjectAdapter(CartDataAdapter, false).nullable().fromJson(reader, customScalarAdapters) 
           else -> break
        }}
        // Neither field is asserted, so Data2 is built even when both are null.
        return Data2(
            runR81 = runR81, 
            setShippingAddressesOnCart = setShippingAddressesOnCart
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data2
    ) {
        // Both keys are written on each call, with JSON null standing in for a null value.
        writer.name("runR81")
        ObjectAdapter(R81ResponseFieldAdapter, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("setShippingAddressesOnCart")
        ObjectAdapter(CartDataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setShippingAddressesOnCart)
    }
}
