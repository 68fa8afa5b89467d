/*
 * Renders a lazy vertical list in which each section header can expand to show its child rows.
 * Each section gets one remembered Boolean state, which is handed to the header content so the
 * header decides when to toggle it. While a section is expanded, a null child list shows the
 * loading content and a non-null list shows one keyed row per child; an empty list shows no rows.
 * A section flagged with an error is forced collapsed.
 */
package app.compose.sections

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import app.flow.util.ExpandableListItem

/**
 * Simple wrapper for Lists that require nested expandable items
 */
@Composable
fun <T, C> LazyExpandableSections(
    modifier: Modifier = Modifier,
    sections: List<ExpandableSection<T, C>>,
    sectionItemContent: @Composable LazyItemScope.(T, MutableState<Boolean>) -> Unit,
    expandableLoadingContent: @Composable LazyItemScope.() -> Unit,
    expandableItemContent: @Composable LazyItemScope.(C) -> Unit
) {
    // Holds one state per section, matched to sections by position. The list is rebuilt whenever
    // the sequence of section keys changes, and that resets every section to collapsed.
    var expandedStates = remember(sections.map(ExpandableSection<T, *>::key)) {
        sections.map { mutableStateOf(false) }.toMutableStateList()
    }

    LazyColumn(
        modifier
    ) {
        sections.forEachIndexed { index, section ->
            val expandedState = expandedStates[index]

            // make sure we collapse any pending expandable data on error
            if (section.error) {
                expandedState.value = false
            }

            // Child keys combine the section and child positions so they stay distinct across
            // sections: for example, the fourth child of the third section gets "2_3".
            val mappedData = section.expandableItems?.mapIndexed { idx, item ->
                ExpandableListItem(
                    item = item,
                    key = "${index}_$idx"
                )
            }

            val isExpanded = expandedState.value

            item {
                sectionItemContent(
                    this,
                    section.item,
                    expandedState
                )
            }

            if (isExpanded) {
                when (mappedData) {
                    null -> {
                        item {
                            expandableLoadingContent(
                                this
                            )
                        }
                    }
                    else -> {
                        items(
                            items = mappedData,
                            key = { it.key }
                        ) {
                            expandableItemContent(
                                this,
                                it.item
                            )
                        }
                    }
                }
            }
        }
    }
}
