/*
 * Pairs a value of any type with a string key.
 */
package app.flow.util

data class ExpandableListItem<T>(
    val item: T,
    val key: String,
)
