/*
 * Reads and writes a grand total as a __typename string plus a money fragment, scanning the object
 * for __typename, rewinding, and passing the same object to MoneyFragmentAdapter.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for mapping the response to the CartPricesFragment.GrandTotal
 */
object SearchResultAdapter : Adapter<CartPricesFragment.GrandTotal> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CartPricesFragment.GrandTotal {
        var typename: String? = null
        // Only index 0 keeps the loop going; other keys are skipped, and -1 at the object's end
        // stops it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws a NullPointerException through !! if __typename never appeared.
        return CartPricesFragment.GrandTotal(
            typename!!,
            moneyFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        grandTotal: CartPricesFragment.GrandTotal
    ) {
        // __typename and the money fields share one object, opened by the caller.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, grandTotal.__typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, grandTotal.moneyFragment)
    }
}
