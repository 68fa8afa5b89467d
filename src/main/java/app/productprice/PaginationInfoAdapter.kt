/*
 * Converts the page info object of a search result, with page_size, current_page and total_pages,
 * into SearchResultPageInfoFragment and back. The JSON keys are snake case while the properties
 * are camel case, so the mapping lives in the when branches and in the names toJson writes. All
 * three values are nullable ints, so absent keys become null and nothing throws for a missing
 * field.
 */
package app.productprice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaginationInfoAdapter : Adapter<SearchResultPageInfoFragment> {
  /**
   * Index 1 is current_page, which branch 1 reads into currentPage; keep this order in step with
   * the branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("page_size", "current_page", "total_pages")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): app.productprice.SearchResultPageInfoFragment {
    var pageSize: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> totalPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return app.productprice.SearchResultPageInfoFragment(
      pageSize = pageSize,
      currentPage = currentPage,
      totalPages = totalPages
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.productprice.SearchResultPageInfoFragment
  ) {
    writer.name("page_size")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("current_page")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
    writer.name("total_pages")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
  }
}
