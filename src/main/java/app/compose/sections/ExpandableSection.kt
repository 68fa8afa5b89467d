package app.compose.sections

/**
 * Simple data class that represents a single section on which we can expand to show more content.
 */
data class ExpandableSection<T, C>(
    val key: String,
    val item: T,
    val expandableItems: List<C>?,
    val error: Boolean
)
