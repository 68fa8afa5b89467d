/*
 * Dropdown flags, enabled by default and without error; Dropdown reads both.
 */
package app.dropdown

data class MaterialDropdownState(
    val enabled: Boolean = true,
    val isError: Boolean = false
)
