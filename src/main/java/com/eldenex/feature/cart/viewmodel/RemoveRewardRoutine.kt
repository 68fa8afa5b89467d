package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.RemoveRewardFromCart
import core.usecase.invokeWithInput

private class RemoveRewardRoutine(
    private val viewModel: CartViewModel,
    private val rewardId: String,
) {
    suspend fun execute() {
        // RetryRequested is emitted before removal; on success RewardApplyRequested follows,
        // otherwise RewardRemoveFailure with the error.
        viewModel.events.emit(CartViewModel.Event.RetryRequested)

        invokeWithInput(
            viewModel.removeRewardFromCart,
            RemoveRewardFromCart.Params(rewardId),
        ).fold(
            onSuccess = { viewModel.events.emit(CartViewModel.Event.RewardApplyRequested) },
            onFailure = { viewModel.events.emit(CartViewModel.Event.RewardRemoveFailure(it)) },
        )
    }
}
