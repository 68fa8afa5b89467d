/*
 * Reads and writes a billing address object whose fields are split between a __typename string and
 * a cart address fragment. fromJson scans the object once for __typename, skipping every other
 * key, then rewinds and hands the same object to CartAddressFragmentAdapter. toJson writes
 * __typename and then lets that adapter add its fields to the same open object.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BillingAddressAdapter : Adapter<CartFragment.BillingAddress> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartFragment.BillingAddress {
        var typename: String? = null
        run {
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        }
        // Rewind needs a buffered reader, which is why CartDataAdapter wraps this adapter in
        // ObjectAdapter with buffered set to true; a missing __typename later makes !! throw.
        reader.rewind()
        val cartAddressFragment = CartAddressFragmentAdapter.fromJson(reader, customScalarAdapters)
        return CartFragment.BillingAddress(
            __typename = typename!!,
            cartAddressFragment = cartAddressFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartFragment.BillingAddress) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        CartAddressFragmentAdapter.write(writer, customScalarAdapters, value.cartAddressFragment)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )

}
