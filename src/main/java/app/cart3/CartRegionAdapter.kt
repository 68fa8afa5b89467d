/*
 * Builds CartAddressFragment.Region from a region object: __typename is read first, then the
 * reader is rewound and CartAddressRegionAdapter parses the same object as a region fragment.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartRegionAdapter : Adapter<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null

        while (true) {
            when(reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again from its start for the fragment fields
        reader.rewind()
        // Calls the static read rather than fromJson; CartAddressFragmentAdapter reaches this only
        // for non-null regions, through a buffered ObjectAdapter that allows the rewind.
        val regionFragment = CartAddressRegionAdapter.read(reader, customScalarAdapters)

        // typename!! throws NullPointerException when the object had no __typename.
        return CartAddressFragment.Region(
            __typename = typename!!,
            cartAddressRegionFragment = regionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value that is not a Region fails this cast with ClassCastException.
        value as CartAddressFragment.Region
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CartAddressRegionAdapter.write(writer, customScalarAdapters, value.cartAddressRegionFragment)
    }
}
