/*
 * Mirrors the GraphQL SortEnum: ascending, descending, and a client-side fallback entry.
 */
package app.checkout2

import com.apollographql.apollo3.api.EnumType

enum class SortEnum(
  val rawValue: String
) {
  ASC("ASC"),
  DESC("DESC"),
  /**
   * UNKNOWN__ has no schema counterpart, so the type descriptor below lists only ASC and DESC.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "SortEnum",
          values = listOf(
              "ASC",
              "DESC"
          )
      )
  }
}
