/*
 * Returns a composable lambda that reads the latest histories and filter each time it runs and
 * picks the history whose domain filter matches the selection. For that history it shows the
 * header, then either the transaction list or the empty state.
 */
package feature.rewards.ui

import app.rewards.history.PointsHistoryFilter
import app.rewards.history.PointsHistoryState
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

fun SelectedFilterContent(
    sectionsState: State<PointsHistoryState>,
    filterState: MutableState<PointsHistoryFilter>,
    viewModel: PointsHistoryViewModel,
): @Composable () -> Unit = {
    val sections = sectionsState.value.histories
    val section = sections.firstOrNull { it.history.filter == filterState.value.domain }
    if (section != null) {
        val history = section.history
        val filter = PointsHistoryFilter.findByDomain(history.filter)

        SectionHeader(Modifier, section, filter)

        // If no history matches the filter, nothing is drawn at all. With transactions present, a
        // new DateCaptureHandler is built on each run and passed in as the toggle callback.
        if (history.transactions.isNotEmpty()) {
            PointsHistoryList(
                state = section,
                onToggleExpanded = DateCaptureHandler(filterState, viewModel)
            )
        } else {
            NoActivityContent(filterState.value)
        }
    }
}
