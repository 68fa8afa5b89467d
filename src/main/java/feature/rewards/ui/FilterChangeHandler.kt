/*
 * Takes a newly chosen filter and writes it first to the local filter state, then to the view
 * model's selected filter, so both hold the same value.
 */
package feature.rewards.ui

import app.rewards.history.PointsHistoryFilter

import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel

import androidx.compose.runtime.MutableState

class FilterChangeHandler(
    private val filterState: MutableState<PointsHistoryFilter>,
    private val viewModel: PointsHistoryViewModel,
) : (PointsHistoryFilter) -> Unit {
    override fun invoke(filter: PointsHistoryFilter) {
        filterState.value = filter
        viewModel.selectedFilter.value = filter
    }
}
