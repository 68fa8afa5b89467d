/*
 * Reads an amount object in two passes. The first pass picks out __typename; then the reader
 * rewinds and MoneyFragmentAdapter reads the whole object. The rewind needs the buffered reader
 * that CartTaxItemAdapter supplies through ObjectAdapter(..., true). toJson writes __typename and
 * then lets MoneyFragmentAdapter add its fields to the same open object.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameAmountAdapter : Adapter<CartTaxItemFragment.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartTaxItemFragment.Amount {
        var __typename: kotlin.String? = null

        while (true) {
            // This pass skips every key except __typename; the second pass reads the rest.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val moneyFragment = app.productprice.MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename was captured before the rewind. If it was absent, !! throws
        // NullPointerException.
        return CartTaxItemFragment.Amount(
          __typename = __typename!!,
          moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartTaxItemFragment.Amount) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.productprice.MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)

    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
