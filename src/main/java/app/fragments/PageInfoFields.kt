/*
 * Selects three nullable integers describing a page of results: page_size, current_page and
 * total_pages. There are no nested objects or fragments.
 */
package app.fragments

import app.checkout2.IntType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for paging information.
object PageInfoFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("page_size",
              IntType.type
      ).build(),
      CompiledField.Builder("current_page",
              IntType.type
      ).build(),
      CompiledField.Builder("total_pages",
              IntType.type
      ).build()
  )
}
