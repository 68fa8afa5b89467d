/*
 * Reads and writes CategoriesQuery's top-level Data2, which holds one optional categories object
 * parsed by PaginatedItemsAdapter. The field may be absent or null, and in either case Data2 is
 * built with categories null.
 */
package app.cart.adapter

import app.cart.mutation.CategoriesQuery.Categories
import app.cart.mutation.CategoriesQuery.Data2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CategoriesAdapter : Adapter<Data2> {
    val RESPONSE_NAMES = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var categories: Categories? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> categories = ObjectAdapter(PaginatedItemsAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(categories)
    }

    /**
     * Always writes the categories name, emitting null when value.categories is null, so the
     * output never omits the field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("categories")
        ObjectAdapter(PaginatedItemsAdapter, false).nullable().toJson(writer, customScalarAdapters, value.categories)
    }
}
