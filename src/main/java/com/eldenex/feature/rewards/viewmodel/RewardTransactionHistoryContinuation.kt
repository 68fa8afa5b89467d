/*
 * Fetches reward transaction history for a filter and records it in the view model's state. On
 * success it prepends an entry with an empty details map and clears the error flag. On failure it
 * sets the flag and then sends a failure event.
 */
package com.eldenex.feature.rewards.viewmodel

import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import app.rewards.history.RewardHistoryDetailsState
import usecase.invokeWithInput

internal suspend fun RewardHistoryViewModel.rewardTransactionHistoryContinuation(filter: RewardTransactionHistoryFilter) {
    eventChannel.send(RewardHistoryViewModel.RewardHistoryEvent.Loading)

    getRewardTransactionHistory.invokeWithInput(filter).fold({ result ->
        do {
            // Each retry rereads the state, so a concurrent update is kept rather than
            // overwritten.
            val current = state.value

            val newHistories =
                listOf(RewardHistoryDetailsState(result, mutableMapOf())) + current.histories
        } while (!state.compareAndSet(
                current,
                current.copy(histories = newHistories, rewardHistoryError = false)
            )
        )
    }, { throwable ->
        do {
            val current = state.value
        } while (!state.compareAndSet(
                current,
                current.copy(rewardHistoryError = true)
            )
        )
        eventChannel.send(RewardHistoryViewModel.RewardHistoryEvent.GetRewardHistoryFailure(throwable))
    })
}
