package feature.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.rewards.effects.RewardHistoryEffects
import app.rewards.history.PointsHistoryFilter
import app.ui.filter.FilterRow
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel

/**
 * The points history: the filter row, then the selected filter's header and its capture dates,
 * whose transactions load when a date is opened; a failed load shows the error dialog.
 */
@Composable
fun PointsHistoryScreen(viewModel: PointsHistoryViewModel = hiltViewModel()) {
    val sectionsState = viewModel.state.collectAsState()
    val filterState = remember { mutableStateOf(viewModel.selectedFilter.value) }
    val onFilterSelected = remember(viewModel) { FilterChangeHandler(filterState, viewModel) }
    val event = viewModel.events.collectAsState(initial = null)
    event.value?.let { RewardHistoryEffects(it) }
    Column {
        FilterRow(PointsHistoryFilter.values(), filterState.value, onFilterSelected)
        val content = remember(viewModel) { SelectedFilterContent(sectionsState, filterState, viewModel) }
        content()
    }
}
