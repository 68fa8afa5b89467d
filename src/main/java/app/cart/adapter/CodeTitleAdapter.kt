/*
 * Converts the selected payment method of SetPaymentMethodAndPlaceOrderMutation, a pair of
 * required strings code and title, between JSON and SelectedPaymentMethod.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.SelectedPaymentMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeTitleAdapter : Adapter<SelectedPaymentMethod> {
    val RESPONSE_NAMES = listOf("code", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedPaymentMethod {
        var code: String? = null
        var title: String? = null

        // Unlike the sibling adapters, this one returns the result directly from the else branch.
        // Both code and title must have been seen by then, or !! throws a NullPointerException, so
        // an object holding only code fails.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return SelectedPaymentMethod(code!!, title!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectedPaymentMethod) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
