/*
 * Reads and writes the regular_price object. It collects __typename, rewinds, and then lets
 * MoneyFragmentAdapter read the money fields from the same object; toJson writes both parts into
 * one object. The rewind needs the buffered ObjectAdapter that ProductPriceAdapter wraps around
 * this adapter.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object RegularPriceAdapter: Adapter<ProductPriceFragment.Regular_price> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductPriceFragment.Regular_price {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // selectName has already skipped every non-typename field, so the rewind is what lets the
        // money adapter see those fields.
        reader.rewind()
        return ProductPriceFragment.Regular_price(
            __typename = typename!!,
            moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductPriceFragment.Regular_price
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
