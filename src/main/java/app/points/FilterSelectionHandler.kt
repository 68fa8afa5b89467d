/*
 * Records a chosen filter in two places, the local state first and then the view model's selected
 * filter, so both hold the same value.
 */
package app.points

import androidx.compose.runtime.MutableState
import app.rewards.history.RewardHistoryFilter
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel

internal class FilterSelectionHandler(
    private val filterState: MutableState<RewardHistoryFilter>,
    private val viewModel: RewardHistoryViewModel
) : (RewardHistoryFilter) -> Unit {
    override fun invoke(filter: RewardHistoryFilter) {
        filterState.value = filter
        viewModel.selectedFilter.value = filter
    }
}
