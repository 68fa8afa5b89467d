package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards.history.RewardHistoryFilter
import app.rewards.history.RewardHistoryState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui2.Destination
import reward.interactor.GetRewardTransactionHistory

class RewardHistoryViewModel(val getRewardTransactionHistory: GetRewardTransactionHistory) : ViewModel() {

    val selectedFilter = MutableStateFlow(RewardHistoryFilter.AVAILABLE)
    private val mutableState = MutableStateFlow(
        RewardHistoryState(
            selectedFilter.value,
            emptyList(),
            false,
            false,
        ),
    )
    val state = mutableState

    val eventChannel = Channel<Destination>()
    val events: Flow<Destination> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels this block on a filter change, but the inner launch belongs to
            // viewModelScope and is not cancelled with it.
            selectedFilter.collectLatest { rewardHistoryFilter ->
                val rewardTransactionHistoryFilter = rewardHistoryFilter.filter
                // True when any stored history already holds this filter; an empty list
                // means the filter is fetched.
                mutableState.value.histories.any {
                    it.history.filter == rewardTransactionHistoryFilter
                }.run {
                    if (this) {
                        // Already loaded for this filter
                        // The stored history is shown without an error flag.
                        mutableState.update { it.copy(rewardHistoryError = false) }
                    } else {
                        viewModelScope.launch {
                            // The continuation stores a success in the state and turns a failure
                            // into a GetRewardHistoryFailure event.
                            rewardTransactionHistoryContinuation(rewardTransactionHistoryFilter)
                        }
                    }
                }
            }
        }
    }

    sealed class RewardHistoryEvent : Destination() {
        /**
         * Shared base so the screen reads the throwable from any failure event the same way.
         */
        abstract class Failure(open val throwable: Throwable) : RewardHistoryEvent()
        object Loading : RewardHistoryEvent()
        data class GetRewardHistoryFailure(override val throwable: Throwable) : Failure(throwable)
    }
}
