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
     * Starts on AVAILABLE, and the initial state copies this value, so the first collection
     * triggers a load for it.
     */
    private val selectedFilter: MutableStateFlow<PointsHistoryFilter> = MutableStateFlow(PointsHistoryFilter.AVAILABLE)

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
            // collectLatest cancels the previous block when the filter changes, but the load below
            // is launched in viewModelScope, so a switched-away filter's request still runs to
            // completion.
            selectedFilter.collectLatest { pointsHistoryFilter ->
                val domain = pointsHistoryFilter.domain
                // A filter counts as loaded when any detail entry's history carries its domain
                // filter; an empty details list means every filter loads on first selection.
                val existingState = mutableState.value.details.firstOrNull { it.history.filter == domain }
                if (existingState == null) {
                    // Nothing loaded yet for this filter
                    viewModelScope.launch {
                        // Errors are caught and sent as an event instead of crashing the scope;
                        // the load result itself is not written to mutableState here.
                        runCatching { getPointsTransactionHistory(domain) }
                            .onFailure { eventChannel.send(PointsHistoryEvent.GetPointsHistoryFailure(it)) }
                    }
                } else {
                    // Cached data already exists for this filter, so only the loading flag is
                    // cleared.
                    mutableState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    sealed class PointsHistoryEvent : Destination() {
        /**
         * Both failure kinds share this base so the screen can handle any failure through one
         * throwable property.
         */
        abstract class Failure(open val throwable: Throwable) : PointsHistoryEvent()
        object Loading : PointsHistoryEvent()
        object Loaded : PointsHistoryEvent()
        data class GetPointsHistoryDetailsFailure(override val throwable: Throwable) : Failure(throwable)
        data class GetPointsHistoryFailure(override val throwable: Throwable) : Failure(throwable)
    }
}
