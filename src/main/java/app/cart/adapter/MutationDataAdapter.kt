/*
 * Converts the top-level data object of SetPaymentMethodAndPlaceOrderMutation, with fields
 * "runR81", "setPaymentMethodOnCart" and "placeOrder", to Data2 and back. Each field is an
 * optional nested object passed to its own adapter (R81ResponseOnlyAdapter, CartWrapperAdapter3
 * and OrderAdapter) through an unbuffered, nullable ObjectAdapter. fromJson fills whichever fields
 * appear and leaves the rest null. toJson writes all three names, emitting JSON null for a null
 * property.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object MutationDataAdapter : Adapter<SetPaymentMethodAndPlaceOrderMutation.Data2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "runR81",
        "setPaymentMethodOnCart",
        "placeOrder"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPaymentMethodAndPlaceOrderMutation.Data2 {
        var runR81: SetPaymentMethodAndPlaceOrderMutation.RunR81? = null
        var setPaymentMethodOnCart: SetPaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart? = null
        var placeOrder: SetPaymentMethodAndPlaceOrderMutation.PlaceOrder? = null
        // selectName returns 0, 1 or 2 for the three names above, and any other result breaks out.
        // One pass therefore collects the fields in whatever order the response lists them.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseOnlyAdapter,false).nullable().fromJson(reader, customScalarAdapters)
                1 -> setPaymentMethodOnCart = ObjectAdapter(CartWrapperAdapter3,false).nullable().fromJson(reader, customScalarAdapters)
                2 -> placeOrder = ObjectAdapter(OrderAdapter,false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetPaymentMethodAndPlaceOrderMutation.Data2(
            runR81 = runR81,
            setPaymentMethodOnCart = setPaymentMethodOnCart,
            placeOrder = placeOrder
        )
    }

    /**
     * Writes only the name/value pairs, in RESPONSE_NAMES order. Opening and closing the enclosing
     * object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPaymentMethodAndPlaceOrderMutation.Data2) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseOnlyAdapter,false).nullable().toJson(writer, customScalarAdapters, value.runR81)
        writer.name("setPaymentMethodOnCart")
        ObjectAdapter(CartWrapperAdapter3,false).nullable().toJson(writer, customScalarAdapters, value.setPaymentMethodOnCart)
        writer.name("placeOrder")
        ObjectAdapter(OrderAdapter,false).nullable().toJson(writer, customScalarAdapters, value.placeOrder)
    }
}
