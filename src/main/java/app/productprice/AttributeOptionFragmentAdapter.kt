/*
 * Converts the value and label fields of an already opened JSON object to and from
 * AttributeOptionFragment. Both use the nullable string adapter, so an absent or null field leaves
 * null. AttributeOptionAdapter calls it after reading __typename and rewinding the reader.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttributeOptionFragmentAdapter: Adapter<AttributeOptionFragment> {
    private val RESPONSE_NAMES = listOf("value", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttributeOptionFragment {
        var value: String? = null
        var label: String? = null

        while (true) {
            // Fields may arrive in any order; the index returned by selectName decides which
            // variable is set.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AttributeOptionFragment(value = value, label = label)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttributeOptionFragment
    ) {
        // Both keys are always written, as JSON null when the value is null.
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
