/*
 * Maps the top-level Data2 of GetStatesListQuery. Its one optional field, country, is read and
 * written by AvailableRegionsAdapter.
 */
package app.cart.adapter

import app.cart.mutation.GetStatesListQuery.Country
import app.cart.mutation.GetStatesListQuery.Data2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CountryAdapter : Adapter<Data2> {
    private val RESPONSE_NAMES = listOf<String>("country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var country: Country? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter opens and closes the country object around
                // AvailableRegionsAdapter. nullable() turns a JSON null into a null country.
                0 -> country = ObjectAdapter(AvailableRegionsAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both a response without country and one with country: null give Data2(null).
        return Data2(country)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("country")
        // Writing mirrors reading, so a null country is written as JSON null under the name
        // country.
        ObjectAdapter(AvailableRegionsAdapter, false).nullable().toJson(writer, customScalarAdapters, value.country)
    }

}
