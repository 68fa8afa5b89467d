/*
 * Reads and writes the Country object of GetStatesListQuery. Its single field, available_regions,
 * is an optional list of optional region objects, and CodeIdNameAdapter parses each region.
 */
package app.cart.adapter

import app.cart.mutation.GetStatesListQuery.AvailableRegion
import app.cart.mutation.GetStatesListQuery.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object AvailableRegionsAdapter : Adapter<Country> {
    private val RESPONSE_NAMES = listOf<String>("available_regions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
        var availableRegions: List<AvailableRegion?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain works from the inside out. Each element is an object passed to
                // CodeIdNameAdapter, and the inner nullable() allows null elements. list() reads
                // the JSON array, and the outer nullable() allows the whole field to be null. So
                // [null, {...}] gives a two-item list whose first item is null.
                0 ->
                    availableRegions =
                        ObjectAdapter(CodeIdNameAdapter, false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If available_regions never appears, the field stays null rather than becoming an empty
        // list.
        return Country(availableRegions = availableRegions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
        writer.name("available_regions")
        ObjectAdapter(CodeIdNameAdapter, false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.availableRegions)
    }
}
