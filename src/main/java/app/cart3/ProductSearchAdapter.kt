/*
 * Reads and writes a subtotal excluding tax as a __typename string plus a money fragment handled
 * by MoneyFragmentAdapter from the productprice package.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for mapping the response to the CartPricesFragment.SubtotalExcludingTax
 */
object ProductSearchAdapter : Adapter<CartPricesFragment.SubtotalExcludingTax> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Map from json to [CartPricesFragment.SubtotalExcludingTax] type
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartPricesFragment.SubtotalExcludingTax {
        var typename: String? = null
        // The loop reads __typename if present and skips all other keys until selectName returns
        // -1 at the end of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // rewind() moves back to the start of the object so MoneyFragmentAdapter sees every key
        // again, including the ones skipped above.
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        return CartPricesFragment.SubtotalExcludingTax(typename!!, moneyFragment)
    }

    /**
     * Maps  subtotalExcludingTax to json
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, subtotalExcludingTax: CartPricesFragment.SubtotalExcludingTax) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, subtotalExcludingTax.__typename)
        // No key is written for the fragment; its fields are added flat beside __typename in the
        // same object.
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, subtotalExcludingTax.moneyFragment)
    }
}
