/*
 * Reads and writes a subtotal including tax as a __typename string plus a money fragment handled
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
 * Adapter for mapping the response to the [CartPricesFragment.SubtotalIncludingTax]
 */
object ShippingAddressAdapter : Adapter<CartPricesFragment.SubtotalIncludingTax> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Map from json to [CartPricesFragment.SubtotalIncludingTax] type
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartPricesFragment.SubtotalIncludingTax {
        var typename: String? = null
        // Reads __typename when it appears; every other key is skipped until selectName returns -1
        // at the end of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // rewind() needs the reader to be buffered and returns to the object's start, so
        // MoneyFragmentAdapter can read its own keys, including the ones skipped above.
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // !! throws a NullPointerException if the object had no __typename.
        return CartPricesFragment.SubtotalIncludingTax(typename!!, moneyFragment)
    }

    /**
     * Maps  subtotalIncludingTax to json
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        subtotalIncludingTax: CartPricesFragment.SubtotalIncludingTax
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, subtotalIncludingTax.__typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, subtotalIncludingTax.moneyFragment)
    }
}
