package app.checkout2

import schema.OptionalInput

/**
 * Every filter defaults to Absent, so a default-constructed input sets no filter at all. Only the
 * fields given explicitly are supplied.
 */
data class CategoryFilterInput(
    val category_uid: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val ids: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val include_in_menu: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val name: OptionalInput<FilterMatchTypeInput> = OptionalInput.Absent,
    val parent_category_uid: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val parent_id: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val url_key: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
    val url_path: OptionalInput<FilterEqualTypeInput> = OptionalInput.Absent,
)
