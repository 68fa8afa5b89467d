/*
 * Builds CartFragment.Prices in two passes over one JSON object. It captures __typename, then
 * rewinds so PricesAdapter can parse the full object into a CartPricesFragment. Rewinding requires
 * a reader that can go back over the object, such as a buffered one.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameGroupAdapter : Adapter<CartFragment.Prices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.Prices {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        // PricesAdapter starts from the first key again after the rewind.
        val cartPricesFragment = PricesAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException here.
        return CartFragment.Prices(
          typename = __typename!!,
          cartPricesFragment = cartPricesFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.Prices) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writes its fields into the object the caller already opened, after __typename.
        PricesAdapter.toJson(writer, customScalarAdapters, value.cartPricesFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
