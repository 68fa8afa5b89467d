/*
 * Converts a SearchProductsQuery result page, with its item list, page info and total count,
 * between JSON and SearchProductsResult. Each key goes to its own adapter:
 * SearchProductItemAdapter for items, TypedPageInfoAdapter for page_info and NullableIntAdapter
 * for total_count. The indices 0 to 2 follow RESPONSE_NAMES order.
 */
package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.Item
import app.cart.mutation.SearchProductsQuery.SearchProductsPageInfo
import app.cart.mutation.SearchProductsQuery.SearchProductsResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ProductsPageAdapter : Adapter<SearchProductsResult> {

  val RESPONSE_NAMES = listOf("items", "page_info", "total_count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsResult {
    var items: List<Item?>? = null
    var pageInfo: SearchProductsPageInfo? = null
    var totalCount: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable() allows a null array, list() iterates it, the inner nullable() keeps
        // null entries, and obj(true) buffers each item object so the item adapter can rewind
        // within it.
        0 -> items = SearchProductItemAdapter.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        // TypedPageInfoAdapter calls reader.rewind() after reading __typename, and that rewind
        // depends on the buffered reader that obj(true) supplies.
        1 -> pageInfo = TypedPageInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // All three fields are optional, so a page without total_count yields totalCount = null
        // rather than an error.
        2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SearchProductsResult(
        items = items,
        pageInfo = pageInfo,
        totalCount = totalCount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchProductsResult
  ) {
    // Writing mirrors reading with the same wrapper chains and emits all three keys even when
    // their values are null.
    writer.name("items")
    SearchProductItemAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    writer.name("page_info")
    TypedPageInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("total_count")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
  }
}
