package rewardhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.points.EmptyHistoryState
import app.points.FilterSelectionHandler
import app.points.RewardFilterSection
import app.points.RewardHistoryList
import app.rewards.effects.RewardHistoryEffects
import app.rewards.history.RewardHistoryFilter
import app.ui.filter.FilterRow
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel

/**
 * The bonus-cash history: the filter row, then the selected filter's header and its transactions
 * grouped by expiry date, or its empty state; a failed load shows the error dialog.
 */
@Composable
fun RewardHistoryContent(viewModel: RewardHistoryViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val filterState = remember { mutableStateOf(viewModel.selectedFilter.value) }
    val onFilterSelected = remember(viewModel) { FilterSelectionHandler(filterState, viewModel) }
    val event = viewModel.events.collectAsState(initial = null)
    event.value?.let { RewardHistoryEffects(it) }
    Column {
        FilterRow(RewardHistoryFilter.values(), filterState.value, onFilterSelected)
        val section = state.value.histories.firstOrNull { it.history.filter == filterState.value.filter }
        if (section != null) {
            RewardFilterSection(Modifier, section, filterState.value)
            if (section.history.transactions.isNotEmpty()) {
                RewardHistoryList(section)
            } else {
                EmptyHistoryState(filterState.value)
            }
        }
    }
}
