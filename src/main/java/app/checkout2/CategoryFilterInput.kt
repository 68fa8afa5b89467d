/*
 * Holds the category filters. Every field defaults to Optional.Absent, so Apollo leaves an unset
 * filter out of the input instead of sending null. Name takes a match filter; every other field
 * takes an equality filter.
 */
package app.checkout2
import com.apollographql.apollo3.api.Optional

data class CategoryFilterInput(
    val categoryUid: Optional<FilterEqualTypeInput> = Optional.Absent,
    val ids: Optional<FilterEqualTypeInput> = Optional.Absent,
    val includeInMenu: Optional<FilterEqualTypeInput> = Optional.Absent,
    val name: Optional<FilterMatchTypeInput> = Optional.Absent,
    val parentCategoryUid: Optional<FilterEqualTypeInput> = Optional.Absent,
    val parentId: Optional<FilterEqualTypeInput> = Optional.Absent,
    val urlKey: Optional<FilterEqualTypeInput> = Optional.Absent,
    val urlPath: Optional<FilterEqualTypeInput> = Optional.Absent,
)
