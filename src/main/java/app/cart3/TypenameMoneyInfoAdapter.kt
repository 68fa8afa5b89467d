/*
 * Builds CartPricesFragment.SubtotalWithDiscountExcludingTax from one JSON object read twice. It
 * takes __typename first, rewinds, and then lets MoneyFragmentAdapter parse every field into a
 * MoneyFragment. Because of the rewind, it needs a reader that can go back, such as one from a
 * buffered ObjectAdapter.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameMoneyInfoAdapter : Adapter<CartPricesFragment.SubtotalWithDiscountExcludingTax> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartPricesFragment.SubtotalWithDiscountExcludingTax {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys other than __typename are skipped in this pass and read after the rewind.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val moneyFragment = app.productprice.MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, !! throws NullPointerException.
        return CartPricesFragment.SubtotalWithDiscountExcludingTax(
          typename = __typename!!,
          moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartPricesFragment.SubtotalWithDiscountExcludingTax) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writes the money fields into the same object as __typename; the caller opens and closes
        // that object.
        app.productprice.MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)

    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
