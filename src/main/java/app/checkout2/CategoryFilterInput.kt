package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Every filter defaults to Absent, so a default-constructed input sets no filter at all. Only the
 * fields given explicitly are supplied.
 */
data class CategoryFilterInput(
    val category_uid: Optional<FilterEqualTypeInput> = Optional.Absent,
    val ids: Optional<FilterEqualTypeInput> = Optional.Absent,
    val include_in_menu: Optional<FilterEqualTypeInput> = Optional.Absent,
    val name: Optional<FilterMatchTypeInput> = Optional.Absent,
    val parent_category_uid: Optional<FilterEqualTypeInput> = Optional.Absent,
    val parent_id: Optional<FilterEqualTypeInput> = Optional.Absent,
    val url_key: Optional<FilterEqualTypeInput> = Optional.Absent,
    val url_path: Optional<FilterEqualTypeInput> = Optional.Absent,
)
