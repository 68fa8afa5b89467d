/*
 * Builds CartFragment.SelectedPaymentMethod from one JSON object read twice. It captures
 * __typename, then rewinds so SelectedPaymentMethodAdapter can read the six payment fields. That
 * adapter does not list __typename, so it skips that key on the second pass. The caller must
 * supply a reader that can rewind.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameSelectedPaymentAdapter : Adapter<CartFragment.SelectedPaymentMethod> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.SelectedPaymentMethod {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val selectedPaymentMethodFragment = SelectedPaymentMethodAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException, and the inner adapter throws
        // in the same way for a missing code or title.
        return CartFragment.SelectedPaymentMethod(
          typename = __typename!!,
          selectedPaymentMethodFragment = selectedPaymentMethodFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.SelectedPaymentMethod) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writes the six payment keys after __typename, inside the object the caller opened.
        SelectedPaymentMethodAdapter.toJson(writer, customScalarAdapters, value.selectedPaymentMethodFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
