/*
 * Converts a priced object with __typename into CartItemPricesFragment.RowTotalIncludingTax and
 * back; reading needs a rewindable reader because the object is scanned twice.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductCategoryAdapter : Adapter<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * The first pass keeps only __typename, and the second, after rewind, hands every key to
     * MoneyFragmentAdapter; a missing __typename throws NullPointerException at typename!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null

        while(true) {
            when(reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)

        return CartItemPricesFragment.RowTotalIncludingTax(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The adapter is typed Any, so a value of another class throws ClassCastException; the
        // output object holds __typename followed by the money fields.
        value as CartItemPricesFragment.RowTotalIncludingTax
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
