/*
 * Loads points transaction history for each filter and keeps every filter's result in one state
 * flow. Assigning selectedFilter drives the init collector. A filter with no stored history
 * triggers a fetch; one that already has history only clears the error flag. Failures and other
 * destinations reach the screen as one-shot events through a channel.
 */
package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards.history.PointsHistoryFilter
import app.rewards.history.PointsHistoryState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui2.Destination
import reward.interactor.GetPointsTransactionHistory
import reward.interactor.GetPointsTransactionHistoryDetails

class PointsHistoryViewModel(
    val getPointsTransactionHistory: GetPointsTransactionHistory,
    val getPointsTransactionHistoryDetails: GetPointsTransactionHistoryDetails,
) : ViewModel() {

    /**
     * Public and mutable, so filter changes are made by assigning it. The initial AVAILABLE value
     * is collected at once, and since histories start empty it is always fetched.
     */
    val selectedFilter: MutableStateFlow<PointsHistoryFilter> = MutableStateFlow(PointsHistoryFilter.AVAILABLE)

    /**
     * Seeded with the starting filter and an empty history list.
     */
    private val mutableState: MutableStateFlow<PointsHistoryState> = MutableStateFlow(
        PointsHistoryState(
            selectedFilter.value,
            emptyList(),
            false,
            false,
        ),
    )

    val state = mutableState

    val eventChannel: Channel<Destination> = Channel()
    val events: Flow<Destination> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels this block when a new filter arrives. The fetch, however, runs
            // in its own viewModelScope launch, so switching filters does not cancel a load that
            // has already started.
            selectedFilter.collectLatest { pointsHistoryFilter ->
                val domain = pointsHistoryFilter.domain
                // A stored history matches when its filter equals this filter's domain value. If
                // several match, the first one wins.
                val existingState = mutableState.value.histories.firstOrNull { it.history.filter == domain }
                if (existingState == null) {
                    // Nothing loaded yet for this filter
                    viewModelScope.launch {
                        // The continuation stores a success in the state and turns a failure
                        // into a GetPointsHistoryFailure event.
                        pointsTransactionHistoryContinuation(domain)
                    }
                } else {
                    // Cached data already exists for this filter: it is shown without an error
                    // flag.
                    mutableState.update { it.copy(pointsHistoryError = false) }
                }
            }
        }
    }

    sealed class PointsHistoryEvent : Destination() {
        /**
         * Both failure kinds extend Failure, so a handler can read the throwable without knowing
         * which request failed.
         */
        abstract class Failure(open val throwable: Throwable) : PointsHistoryEvent()
        object Loading : PointsHistoryEvent()
        object Loaded : PointsHistoryEvent()
        data class GetPointsHistoryDetailsFailure(override val throwable: Throwable) : Failure(throwable)
        data class GetPointsHistoryFailure(override val throwable: Throwable) : Failure(throwable)
    }
}
