/*
 * Reads and writes the top-level result of SetGuestGooglePayOnCartMutation, which carries six
 * optional objects, one per mutation field. Each field name maps by its index in RESPONSE_NAMES to
 * one nested adapter. That adapter is wrapped in ObjectAdapter to consume the object's braces, and
 * in nullable so a JSON null becomes Kotlin null. fromJson collects whatever fields arrive, in any
 * order, and builds Data. toJson writes all six names in list order, whether or not their values
 * are null.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.Data
import app.cart.mutation.SetGuestGooglePayOnCartMutation.RunR81
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetBillingAddressOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetGuestEmailOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetPaymentMethodOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetShippingAddressesOnCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetShippingMethodsOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object SetGuestGooglePayOnCartMutationDataAdapter : Adapter<Data> {
    /**
     * The position of each name here is the branch number in fromJson's when. Inserting or
     * reordering a name without renumbering those branches would route a field to the wrong
     * adapter.
     */
    val RESPONSE_NAMES = listOf(
        "runR81",
        "setShippingAddressesOnCart",
        "setGuestEmailOnCart",
        "setPaymentMethodOnCart",
        "setBillingAddressOnCart",
        "setShippingMethodsOnCart"
    )

    /**
     * Fields missing from the JSON stay null, so a response carrying only runR81 yields Data with
     * five nulls. Nothing here throws on a missing field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var runR81: RunR81? = null
        var setShippingAddressesOnCart: SetShippingAddressesOnCart? = null
        var setGuestEmailOnCart: SetGuestEmailOnCart? = null
        var setPaymentMethodOnCart: SetPaymentMethodOnCart? = null
        var setBillingAddressOnCart: SetBillingAddressOnCart? = null
        var setShippingMethodsOnCart: SetShippingMethodsOnCart? = null

        // The loop keeps reading while selectName matches a listed name. Any other result takes
        // the else branch and ends it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseHolderAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> setShippingAddressesOnCart = ObjectAdapter(CartNestedAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                2 -> setGuestEmailOnCart = ObjectAdapter(CartWrapperAdapter5, false).nullable().fromJson(reader, customScalarAdapters)
                3 -> setPaymentMethodOnCart = ObjectAdapter(CartHolderAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                4 -> setBillingAddressOnCart = ObjectAdapter(CartHolderAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                5 -> setShippingMethodsOnCart = ObjectAdapter(CartFieldAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(runR81, setShippingAddressesOnCart, setGuestEmailOnCart, setPaymentMethodOnCart, setBillingAddressOnCart, setShippingMethodsOnCart)
    }

    /**
     * Every field is written even when its value is null, so a round trip produces explicit nulls
     * where the input may have omitted the field. The adapter used for each name here must match
     * the one used in fromJson, or the output will not read back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseHolderAdapter, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("setShippingAddressesOnCart")
        ObjectAdapter(CartNestedAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setShippingAddressesOnCart)

        writer.name("setGuestEmailOnCart")
        ObjectAdapter(CartWrapperAdapter5, false).nullable().toJson(writer, customScalarAdapters, value.setGuestEmailOnCart)

        writer.name("setPaymentMethodOnCart")
        ObjectAdapter(CartHolderAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.setPaymentMethodOnCart)

        writer.name("setBillingAddressOnCart")
        ObjectAdapter(CartHolderAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setBillingAddressOnCart)

        writer.name("setShippingMethodsOnCart")
        ObjectAdapter(CartFieldAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.setShippingMethodsOnCart)
    }
}
