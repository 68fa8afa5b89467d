/*
 * Loads points transaction details for one day of a history entry and writes them into the view
 * model's state. On success the day's details are stored and its error flag is cleared. On failure
 * the flag is set and a failure event is sent. Both branches rebuild the entry and retry
 * compareAndSet until no concurrent change has slipped in.
 */
package com.eldenex.feature.rewards.viewmodel

import reward.interactor.GetPointsTransactionHistoryDetails
import app.rewards.history.PointsHistoryDetailsState
import app.rewards.history.PointsHistoryFilter
import usecase.invokeWithInput
import java.util.Date

internal suspend fun PointsHistoryViewModel.pointsHistoryDetailsContinuation(
    filter: PointsHistoryFilter,
    day: Date,
    state: PointsHistoryDetailsState,
) {
    // Loaded is sent before the request starts, not after it finishes.
    eventChannel.send(PointsHistoryViewModel.PointsHistoryEvent.Loaded)

    getPointsTransactionHistoryDetails.invokeWithInput(GetPointsTransactionHistoryDetails.Params(filter.domain, day)).fold({ response ->
        // The updated entry replaces the old one and moves to the front of the list
        do {
            val current = this.state.value
            val updatedHistories = current.histories.toMutableList()
            // Removes the first entry equal to the passed state. If none matches, nothing is
            // removed and the new entry is still prepended.
            updatedHistories.remove(state)
            val updatedDetailsMap = state.details.toMutableMap()
            updatedDetailsMap[day] = response
            val updatedErrorMap = state.errors.toMutableMap()
            updatedErrorMap[day] = false
            // The new entry is built from the passed state, not from the entry held in current.
            val newState = state.copy(details = updatedDetailsMap, errors = updatedErrorMap)
            val newHistoryList = listOf(newState) + updatedHistories
        } while (!this.state.compareAndSet(current, current.copy(histories = newHistoryList)))
    }, { throwable ->
        do {
            val current = this.state.value
            val updatedHistories = current.histories.toMutableList()
            updatedHistories.remove(state)
            val updatedErrorMap = state.errors.toMutableMap()
            updatedErrorMap[day] = true
            // Marks this day as failed, keeping details and errors already loaded for other
            // days.
            val newState = state.copy(errors = updatedErrorMap)
            val newHistoryList = listOf(newState) + updatedHistories
        } while (!this.state.compareAndSet(current, current.copy(histories = newHistoryList)))
        eventChannel.send(PointsHistoryViewModel.PointsHistoryEvent.GetPointsHistoryDetailsFailure(throwable))
    })
}
