/*
 * Maps SetGuestShippingAddressMutation.Data2, which holds three independent nullable results:
 * runR81, setShippingAddressesOnCart and setGuestEmailOnCart. Each field has its own adapter
 * wrapped in ObjectAdapter and nullable(), so any one of them may be missing or null without
 * failing the others. Reading accepts the fields in any order, while writing emits all three keys
 * in the listed order.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestShippingAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object MutationResultAdapter : Adapter<SetGuestShippingAddressMutation.Data2> {
    /**
     * The positions here match the when branches below: 0 is runR81, 1 is
     * setShippingAddressesOnCart and 2 is setGuestEmailOnCart; reordering the list without
     * changing the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("runR81", "setShippingAddressesOnCart", "setGuestEmailOnCart")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetGuestShippingAddressMutation.Data2 {
        var runR81: SetGuestShippingAddressMutation.RunR81? = null
        var setShippingAddressesOnCart: SetGuestShippingAddressMutation.SetShippingAddressesOnCart? = null
        var setGuestEmailOnCart: SetGuestShippingAddressMutation.SetGuestEmailOnCart? = null

        // A field repeated in the response is simply parsed again, and the later value overwrites
        // the earlier one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> setShippingAddressesOnCart = ObjectAdapter(CartWrapperNullableAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                2 -> setGuestEmailOnCart = ObjectAdapter(CartWrapperAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No !! appears here, so Data2 is built even when the response contained none of the three
        // fields.
        return SetGuestShippingAddressMutation.Data2(
            runR81 = runR81,
            setShippingAddressesOnCart = setShippingAddressesOnCart,
            setGuestEmailOnCart = setGuestEmailOnCart
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetGuestShippingAddressMutation.Data2
    ) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseAdapter, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("setShippingAddressesOnCart")
        ObjectAdapter(CartWrapperNullableAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setShippingAddressesOnCart)

        writer.name("setGuestEmailOnCart")
        ObjectAdapter(CartWrapperAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setGuestEmailOnCart)
    }
}
