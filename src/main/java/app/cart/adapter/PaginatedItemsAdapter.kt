/*
 * Reads and writes the categories page of CategoriesQuery: an optional list of items, optional
 * paging info and an optional total count. Items go through TypedRecordAdapter, paging info
 * through PageInfoAdapter and the count through NullableIntAdapter. fromJson fills whichever
 * fields arrive and builds Categories; toJson writes all three names in list order.
 */
package app.cart.adapter

import app.cart.mutation.CategoriesQuery.Categories
import app.cart.mutation.CategoriesQuery.PageInfo
import app.cart.mutation.CategoriesQuery.Item
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object PaginatedItemsAdapter : Adapter<Categories> {
    val RESPONSE_NAMES = listOf("items", "page_info", "total_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Categories {
        var items: List<Item?>? = null
        var pageInfo: PageInfo? = null
        var totalCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the wrapper chain from the inside out. Each element is an object that may
                // be null, and the list itself may be null. The true argument asks ObjectAdapter
                // to buffer each element so TypedRecordAdapter can rewind over it. For example,
                // [{...}, null] gives a two-element list whose second entry is null.
                0 -> items = ObjectAdapter(TypedRecordAdapter, true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ObjectAdapter(PageInfoAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Categories(items, pageInfo, totalCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Categories) {
        writer.name("items")
        ObjectAdapter(TypedRecordAdapter, true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)

        writer.name("page_info")
        ObjectAdapter(PageInfoAdapter, false).nullable().toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("total_count")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
}
