/*
 * Reads and writes the region part of a cart address as a CartAddressRegionFragment with three
 * nullable fields. fromJson and toJson only delegate to read and write, and both sides depend on
 * RESPONSE_NAMES and the written names using the same three JSON keys.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartAddressRegionAdapter : Adapter<CartAddressRegionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartAddressRegionFragment =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartAddressRegionFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartAddressRegionFragment {
        var regionId: Int? = null
        var code: String? = null
        var label: String? = null
        loop@ while (true) {
            // selectName yields a position in RESPONSE_NAMES, so 1 selects "code"; any other
            // result ends the loop, and keys that never appear stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CartAddressRegionFragment(region_id = regionId, code = code, label = label)
    }

    /**
     * Writes the three names in a fixed order without opening or closing an object, so the caller
     * must already be inside one.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartAddressRegionFragment) {
        writer.name("region_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.region_id)
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * This order fixes the when indices used in read.
     */
    val RESPONSE_NAMES = listOf("region_id", "code", "label")
}
