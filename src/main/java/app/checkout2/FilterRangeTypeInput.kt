/*
 * Holds optional, nullable from and to strings bounding a filter range.
 */
package app.checkout2
import com.apollographql.apollo3.api.Optional

data class FilterRangeTypeInput(
  val from: Optional<String?> = Optional.Absent,
  val to: Optional<String?> = Optional.Absent,
)
