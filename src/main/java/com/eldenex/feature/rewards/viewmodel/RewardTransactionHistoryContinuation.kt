package com.eldenex.feature.rewards.viewmodel

import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import app.rewards.history.RewardHistoryDetailsState
import usecase.invokeWithInput

internal suspend fun RewardHistoryViewModel.rewardTransactionHistoryContinuation(filter: RewardTransactionHistoryFilter) {
    eventChannel.send(RewardHistoryViewModel.RewardHistoryState.RewardHistoryLoading)

    getRewardTransactionHistory.invokeWithInput(filter).fold({ result ->
        do {
            val current = uiState.value

            val newHistories =
                listOf(RewardHistoryDetailsState(result, mutableMapOf())) + current.histories
        } while (!uiState.compareAndSet(
                current,
                current.copy(histories = newHistories, rewardHistoryError = false)
            )
        )
    }, { throwable ->
        do {
            // Only the error flag changes; histories stay as they are.
            val current = uiState.value
        } while (!uiState.compareAndSet(
                current,
                current.copy(rewardHistoryError = true)
            )
        )
        eventChannel.send(RewardHistoryViewModel.RewardHistoryState.GetRewardHistoryFailure(throwable))
    })
}
