package app.fragments

import checkout2.IntType
import ja.p_2

// GraphQL selections for paging information.
object PageInfoFields {
  /**
   * All three are nullable ints, and the current page is whatever the server reports.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("page_size",
              IntType.type
      ).a(),
      ja.j_2.a_2("current_page",
              IntType.type
      ).a(),
      ja.j_2.a_2("total_pages",
              IntType.type
      ).a()
  )
}
