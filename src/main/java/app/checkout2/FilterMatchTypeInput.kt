/*
 * Holds one optional, nullable match string for a product filter.
 */
package app.checkout2
import com.apollographql.apollo3.api.Optional

data class FilterMatchTypeInput(
  val match: Optional<String?> = Optional.Absent,
)
