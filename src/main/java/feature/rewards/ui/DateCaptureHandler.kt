/*
 * Serves as the date callback for a history list. It finds the history whose domain filter matches
 * the selected filter and starts a coroutine in the view model's scope to fetch that date's
 * details.
 */
package feature.rewards.ui

import androidx.lifecycle.viewModelScope

import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel
import com.eldenex.feature.rewards.viewmodel.pointsHistoryDetailsContinuation

import java.util.Date

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import app.rewards.history.PointsHistoryFilter

// Loads the details of a capture date only when none are loaded for it yet.
class DateCaptureHandler(
    private val filterState: MutableState<PointsHistoryFilter>,
    private val viewModel: PointsHistoryViewModel,
) : (Date) -> Unit {
    override fun invoke(capture: Date) {
        val filter = filterState.value
        val history = viewModel.state.value.histories
            .firstOrNull { it.history.filter == filter.domain }
        // The safe call makes a null details map compare as null, not false, so nothing is fetched
        // then. A date already present as a key is also skipped.
        if (history != null && history.details?.containsKey(capture) == false) {
            viewModel.viewModelScope.launch {
                viewModel.pointsHistoryDetailsContinuation(filter, capture, history)
            }
        }
    }
}
