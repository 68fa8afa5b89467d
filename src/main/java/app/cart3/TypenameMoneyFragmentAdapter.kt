/*
 * Builds CartFragment.Money by reading one JSON object twice. The first pass keeps only
 * __typename; after a rewind, MoneyFragmentAdapter parses the whole object into a MoneyFragment.
 * The reader must support rewinding, as a buffered one does.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameMoneyFragmentAdapter : Adapter<CartFragment.Money> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.Money {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is matched; other keys are skipped until selectName returns -1.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val moneyFragment = app.productprice.MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException.
        return CartFragment.Money(
          typename = __typename!!,
          moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.Money) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Adds the money fields to the same object, right after __typename.
        app.productprice.MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
