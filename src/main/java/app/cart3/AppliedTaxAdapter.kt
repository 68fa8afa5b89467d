/*
 * Converts one applied-tax entry between JSON and Applied_tax, pairing __typename with a cart tax
 * item fragment taken from the same object. fromJson scans for __typename, rewinds, then lets
 * CartTaxItemAdapter read the whole object; toJson writes __typename and has that adapter append
 * its fields.
 */
package app.cart3

import app.cart3.CartPricesFragment.Applied_tax
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object AppliedTaxAdapter : Adapter<Applied_tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Applied_tax {
        var typename: String? = null
        while (true) {
            // Only index 0 is handled; any other selectName result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads its fields from the same object again
        reader.rewind()
        val cartTaxItemFragment = CartTaxItemAdapter.fromJson(reader, customScalarAdapters)
        // The !! throws when the object carried no __typename.
        return Applied_tax(typename!!, cartTaxItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Applied_tax) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CartTaxItemAdapter.RESPONSE_NAMES
        CartTaxItemAdapter.toJson(writer, customScalarAdapters, value.cartTaxItemFragment)
    }
}
