/*
 * Converts SetPaymentMethodAndPlaceOrderMutation.Cart to and from a JSON object with a single
 * "selected_payment_method" field. CodeTitleAdapter parses that field's nested object through an
 * unbuffered, nullable ObjectAdapter.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object SelectedPaymentMethodAdapter : Adapter<SetPaymentMethodAndPlaceOrderMutation.Cart> {
    val RESPONSE_NAMES: List<String> = listOf("selected_payment_method")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPaymentMethodAndPlaceOrderMutation.Cart {
        // Remains null when the field is missing or JSON null, so a Cart can be built without any
        // selected payment method.
        var selectedPaymentMethod: SetPaymentMethodAndPlaceOrderMutation.SelectedPaymentMethod? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> selectedPaymentMethod = ObjectAdapter(CodeTitleAdapter,false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetPaymentMethodAndPlaceOrderMutation.Cart(
            selectedPaymentMethod = selectedPaymentMethod
        )
    }

    /**
     * Always writes the "selected_payment_method" name, with JSON null when the property is null.
     * A field absent from the input therefore comes back out as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPaymentMethodAndPlaceOrderMutation.Cart) {
        writer.name("selected_payment_method")
        ObjectAdapter(CodeTitleAdapter,false).nullable().toJson(writer, customScalarAdapters, value.selectedPaymentMethod)
    }
}
