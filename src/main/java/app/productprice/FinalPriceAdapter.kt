/*
 * Reads and writes the final_price object in two passes: __typename first, then the money fields
 * through MoneyFragmentAdapter after a rewind. It relies on the buffered ObjectAdapter in
 * ProductPriceAdapter to open the object and allow the rewind.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object FinalPriceAdapter: Adapter<ProductPriceFragment.Final_price> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductPriceFragment.Final_price {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        // __typename is required: if it is absent, typename!! throws before the money fields are
        // read.
        return ProductPriceFragment.Final_price(
            __typename = typename!!,
            moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductPriceFragment.Final_price
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The money fields are written into the same object right after __typename.
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
