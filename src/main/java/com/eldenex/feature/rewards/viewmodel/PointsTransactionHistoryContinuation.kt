/*
 * Fetches points transaction history for a filter. On success it prepends a new entry wrapping the
 * result and clears the error flag. On failure it sets the flag and sends a failure event.
 */
package com.eldenex.feature.rewards.viewmodel

import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import kotlinx.coroutines.flow.update
import app.rewards.history.PointsHistoryDetailsState
import usecase.invokeWithInput

internal suspend fun PointsHistoryViewModel.pointsTransactionHistoryContinuation(filter: PointsTransactionHistoryFilter) {
    // Loading is sent before the fetch, and no completion event follows on success.
    eventChannel.send(PointsHistoryViewModel.PointsHistoryEvent.Loading)

    getPointsTransactionHistory.invokeWithInput(filter).fold({ result ->
        state.update { state ->
            state.copy(
                histories = listOf(PointsHistoryDetailsState(result)) + state.histories,
                pointsHistoryError = false
            )
        }
    }, { throwable ->
        state.update { state ->
            state.copy(
                pointsHistoryError = true
            )
        }
        eventChannel.send(PointsHistoryViewModel.PointsHistoryEvent.GetPointsHistoryFailure(throwable))
    })
}
