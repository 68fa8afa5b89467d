/*
 * Builds SearchProductsQuery's page info in two passes. The loop takes __typename, then the reader
 * is rewound and PaginationInfoAdapter parses the same object into the page-info fragment.
 * ProductsPageAdapter reaches this adapter through obj(true), which gives the buffered reader this
 * rewind needs.
 */
package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.SearchProductsPageInfo
import app.productprice.PaginationInfoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypedPageInfoAdapter : Adapter<SearchProductsPageInfo> {

  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsPageInfo {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, PaginationInfoAdapter would start past the fields the loop already
    // consumed and would miss them.
    reader.rewind()
    val searchResultPageInfoFragment = PaginationInfoAdapter.fromJson(reader, customScalarAdapters)
    // If __typename was missing, the !! throws NullPointerException, so every page-info object
    // must carry it.
    return SearchProductsPageInfo(
        __typename = typename!!,
        searchResultPageInfoFragment = searchResultPageInfoFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchProductsPageInfo
  ) {
    // The fragment's fields go into the same open object right after __typename, mirroring the
    // two-pass read.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PaginationInfoAdapter.toJson(writer, customScalarAdapters, value.searchResultPageInfoFragment)
  }
}
