/*
 * Converts the gift options of cart prices between JSON and CartPricesFragment.GiftOptions in two
 * passes over one object: first for __typename, then, after a rewind, for
 * GiftOptionsPricesFragmentAdapter, which also writes its fields into the object after __typename.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GiftOptionsAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind the fragment adapter would start after the fields already consumed; a
        // missing __typename still makes the !! below throw.
        reader.rewind()
        val giftOptionsPricesFragment: GiftOptionsPricesFragment = GiftOptionsPricesFragmentAdapter.fromJson(reader, customScalarAdapters)

        return CartPricesFragment.GiftOptions(
            __typename = __typename!!,
            giftOptionsPricesFragment = giftOptionsPricesFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The declared value type is Any, so this cast is the only type check.
        val value = value as CartPricesFragment.GiftOptions
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        GiftOptionsPricesFragmentAdapter.toJson(writer, customScalarAdapters, value.giftOptionsPricesFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
