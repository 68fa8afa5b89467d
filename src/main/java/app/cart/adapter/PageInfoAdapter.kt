/*
 * Converts CategoriesQuery's pagination block between JSON and PageInfo. The order of
 * RESPONSE_NAMES fixes the indices selectName returns, so 0, 1 and 2 map to page_size,
 * current_page and total_pages. toJson writes the same keys in the same order.
 */
package app.cart.adapter

import app.cart.mutation.CategoriesQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object PageInfoAdapter : Adapter<PageInfo> {

  val RESPONSE_NAMES = listOf("page_size", "current_page", "total_pages")

  /**
   * Every field is optional, and a key that never appears stays null. Example:
   * {"page_size":20,"current_page":1} yields PageInfo(pageSize = 20, currentPage = 1, totalPages =
   * null).
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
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
    return PageInfo(
        pageSize = pageSize,
        currentPage = currentPage,
        totalPages = totalPages
    )
  }

  /**
   * All three keys are always written, with JSON null for null values, so an absent value comes
   * back from a round trip as an explicit null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("page_size")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("current_page")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
    writer.name("total_pages")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
  }
}
