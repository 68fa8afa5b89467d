package app.compose.sections

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A list of [sections], each a [header] that the user expands; an expanded section shows its
 * expandableItems through [detail], or [loadingIndicator] while they are still null and no error
 * is set. The expanded flags are kept per section key for as long as the list stays composed.
 */
@Composable
fun <T, C> ExpandableLazyColumn(
    sections: List<ExpandableSection<T, C>>,
    header: @Composable (ExpandableSection<T, C>, MutableState<Boolean>) -> Unit,
    loadingIndicator: @Composable () -> Unit,
    detail: @Composable LazyItemScope.(C) -> Unit,
) {
    val expandedByKey = remember { mutableMapOf<String, MutableState<Boolean>>() }
    LazyColumn {
        sections.forEach { section ->
            val expanded = expandedByKey.getOrPut(section.key) { mutableStateOf(false) }
            item(key = "header:" + section.key) { header(section, expanded) }
            if (expanded.value) {
                val rows = section.expandableItems
                if (rows != null) {
                    items(rows) { row -> detail(row) }
                } else if (!section.error) {
                    item(key = "loading:" + section.key) { loadingIndicator() }
                }
            }
        }
    }
}
