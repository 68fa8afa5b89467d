/*
 * Builds an index-based lazy item lambda that looks up the entry and passes only its wrapped item,
 * not its key, to content.
 */
package app.flow.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun ExpandableListItemContent(
    items: List<ExpandableListItem<*>>,
    content: @Composable LazyItemScope.(Any?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    content(item.item)
}
