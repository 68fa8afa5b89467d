/*
 * Reads and writes one attribute option object in two passes over the same JSON object. The first
 * pass reads __typename; after a rewind, AttributeOptionFragmentAdapter reads value and label.
 * This adapter does not open or close the object itself; the buffered ObjectAdapter in
 * AttributeOptionsAdapter does that.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttributeOptionAdapter: Adapter<AttributeFragment.Attribute_option> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AttributeFragment.Attribute_option {
        var typename: String? = null

        // The loop ends once selectName reports no further field from RESPONSE_NAMES.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets the fragment adapter scan the same fields again for its own names.
        reader.rewind()
        return AttributeFragment.Attribute_option(
            __typename = typename!!,
            attributeOptionFragment = AttributeOptionFragmentAdapter.fromJson(
                reader, customScalarAdapters
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttributeFragment.Attribute_option
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object right after __typename, matching
        // how fromJson reads them back.
        AttributeOptionFragmentAdapter.toJson(writer, customScalarAdapters, value.attributeOptionFragment)
    }
}
