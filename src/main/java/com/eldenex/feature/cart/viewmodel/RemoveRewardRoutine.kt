/*
 * Removes one reward, chosen by its id, from the cart through the view model's use case and
 * reports the outcome as events.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.RemoveRewardFromCart
import usecase.invokeWithInput

internal class RemoveRewardRoutine(
    private val viewModel: CartViewModel,
    private val rewardId: String,
) {
    suspend fun execute() {
        // RetryRequested is emitted before removal; on success RewardRemoved follows,
        // otherwise RewardRemoveFailure with the error.
        viewModel.eventChannel.send(CartViewModel.Event.RetryRequested)

        // Neither result event carries rewardId, so a listener learns only success or the error,
        // not which reward it concerns.
        viewModel.removeRewardFromCart.invokeWithInput(
            RemoveRewardFromCart.Params(rewardId),
        ).fold(
            onSuccess = { viewModel.eventChannel.send(CartViewModel.Event.RewardRemoved) },
            onFailure = { viewModel.eventChannel.send(CartViewModel.Event.RewardRemoveFailure(it)) },
        )
    }
}
