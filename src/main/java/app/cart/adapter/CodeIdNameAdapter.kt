/*
 * Reads one GetStatesListQuery.AvailableRegion from a JSON object with nullable "code", "id" and
 * "name" fields, and writes it back in that field order. Every field is optional: one that never
 * appears stays null.
 */
package app.cart.adapter

import app.cart.mutation.GetStatesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeIdNameAdapter : Adapter<GetStatesListQuery.AvailableRegion> {
    /**
     * The index that selectName returns is a position in this list: 0 is code, 1 is id and 2 is
     * name. Reordering the list without reordering the when branches would put values into the
     * wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "id",
        "name"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStatesListQuery.AvailableRegion {
        var code: String? = null
        var id: Int? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter turns a JSON number such as 12 into the Int 12, and JSON null
                // into null.
                1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments keep the constructor's id-first order independent of the code-first read
        // order.
        return GetStatesListQuery.AvailableRegion(
            id = id,
            code = code,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStatesListQuery.AvailableRegion) {
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
