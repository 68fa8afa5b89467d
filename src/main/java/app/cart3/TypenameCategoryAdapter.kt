/*
 * Builds CartFragment.ShippingAddress from one JSON object read twice. First it takes __typename;
 * then it rewinds, and ShippingCartAddressesAdapter parses the full object into the address
 * fragment. The caller must pass a reader that can rewind, such as one provided by a buffered
 * ObjectAdapter.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameCategoryAdapter : Adapter<CartFragment.ShippingAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.ShippingAddress {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val shippingCartAddressesFragment = ShippingCartAddressesAdapter.fromJson(reader, customScalarAdapters)
        // The Kotlin field is named typename, while the JSON key is __typename.
        return CartFragment.ShippingAddress(
          typename = __typename!!,
          shippingCartAddressesFragment = shippingCartAddressesFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.ShippingAddress) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No beginObject or endObject is written here, so the caller must open and close the
        // object around both writes.
        ShippingCartAddressesAdapter.toJson(writer, customScalarAdapters, value.shippingCartAddressesFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
