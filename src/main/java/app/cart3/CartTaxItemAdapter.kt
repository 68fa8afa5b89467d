/*
 * Converts a tax entry between JSON and CartTaxItemFragment. It reads "amount" and "label" in
 * whatever order they arrive, and writes them in that fixed order. The amount object goes through
 * TypenameAmountAdapter inside a buffered ObjectAdapter, so that adapter can rewind and read the
 * same object twice.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object CartTaxItemAdapter : Adapter<CartTaxItemFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartTaxItemFragment {
        var amount: CartTaxItemFragment.Amount? = null
        var label: String? = null
        while (true) {
            // selectName returns the key's index in RESPONSE_NAMES, so {"label":..., "amount":...}
            // gives 1 and then 0. It returns -1 at the end of the object, which ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = ObjectAdapter(TypenameAmountAdapter, true).fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "amount" or "label" was absent, its !! throws NullPointerException.
        return CartTaxItemFragment(
          amount = amount!!,
          label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartTaxItemFragment) {
        writer.name("amount")
        ObjectAdapter(TypenameAmountAdapter, true).toJson(writer, customScalarAdapters, value.amount)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * These indexes must match the numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "label")
}
