/*
 * Reads and writes the attribute_options field of AttributeFragment as a nullable list of nullable
 * option objects. Each element goes through an ObjectAdapter with buffered = true, which opens the
 * element object and buffers it. That buffering lets AttributeOptionAdapter rewind and read the
 * element twice.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object AttributeOptionsAdapter: Adapter<AttributeFragment> {
    private val RESPONSE_NAMES = listOf("attribute_options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttributeFragment {
        var attributeOptions: List<AttributeFragment.Attribute_option?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapters wrap from inner to outer as buffered object, nullable element,
                // list, then nullable list. As a result, a JSON null list or a null entry becomes
                // a Kotlin null.
                0 -> attributeOptions = ObjectAdapter(
                    AttributeOptionAdapter, buffered = true
                ).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AttributeFragment(attribute_options = attributeOptions)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttributeFragment
    ) {
        writer.name("attribute_options")
        // toJson uses the same chain, so null entries and a null list are written back as JSON
        // null.
        ObjectAdapter(
            AttributeOptionAdapter, buffered = true
        ).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attribute_options)
    }
}
