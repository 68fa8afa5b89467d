package app.productprice

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes the page size, current page and total page count, all as nullable integers.
 */
object PaginationInfoAdapter : b_2<SearchResultPageInfoFragment> {
  /**
   * The position in this list is the index the reader returns, so reordering names changes which
   * branch handles each field.
   */
  val RESPONSE_NAMES: List<String> = listOf("page_size", "current_page", "total_pages")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): app.productprice.SearchResultPageInfoFragment {
    var pageSize: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    // Loops until the reader returns an index outside the list; a field never seen stays null.
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> pageSize = d_2.h.e(reader, customScalarAdapters)
        1 -> currentPage = d_2.h.e(reader, customScalarAdapters)
        2 -> totalPages = d_2.h.e(reader, customScalarAdapters)
        else -> break
      }
    }
    return app.productprice.SearchResultPageInfoFragment(
      pageSize = pageSize,
      currentPage = currentPage,
      totalPages = totalPages
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: app.productprice.SearchResultPageInfoFragment
  ) {
    // Writes the fields in the same order as the names list, each paired with the adapter used to
    // read it.
    writer.R1("page_size")
    d_2.h.k(writer, customScalarAdapters, value.pageSize)
    writer.R1("current_page")
    d_2.h.k(writer, customScalarAdapters, value.currentPage)
    writer.R1("total_pages")
    d_2.h.k(writer, customScalarAdapters, value.totalPages)
  }
}
