/*
 * Holds optional sort directions, one per sortable product attribute, each a nullable SortEnum.
 */
package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, so only attributes given a direction are set.
 */
data class ProductAttributeSortInput(
  val bestsellerRankDecimal: Optional<SortEnum?> = Optional.Absent,
  val dealsNumber: Optional<SortEnum?> = Optional.Absent,
  val heroProduct: Optional<SortEnum?> = Optional.Absent,
  val name: Optional<SortEnum?> = Optional.Absent,
  val position: Optional<SortEnum?> = Optional.Absent,
  val price: Optional<SortEnum?> = Optional.Absent,
  val priceView: Optional<SortEnum?> = Optional.Absent,
  val relevance: Optional<SortEnum?> = Optional.Absent,
)
