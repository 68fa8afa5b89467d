/*
 * Converts a cart-price discount between JSON and CartPricesFragment.Discount behind an Any-typed
 * adapter. Reading picks up __typename, then rewinds so DiscountFragmentAdapter parses the same
 * object from its start; writing emits __typename and lets that adapter add its own fields to the
 * same object.
 */
package app.cart3

import app.productprice.DiscountFragment
import app.productprice.DiscountFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding needs a reader that can replay the object, such as the buffered one
        // ObjectAdapter(DiscountAdapter, true) supplies in PricesAdapter.
        reader.rewind()
        val discountFragment: DiscountFragment = DiscountFragmentAdapter.fromJson(reader, customScalarAdapters)

        return CartPricesFragment.Discount(
            __typename = __typename!!,
            discountFragment = discountFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value of any other type fails here with a ClassCastException.
        val value = value as CartPricesFragment.Discount
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DiscountFragmentAdapter.toJson(writer, customScalarAdapters, value.discountFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
