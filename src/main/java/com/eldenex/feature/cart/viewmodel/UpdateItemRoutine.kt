package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.UpdateCartItem
import core.usecase.invokeWithInput

private class UpdateItemRoutine(
    private val viewModel: CartViewModel,
    private val itemId: String,
    private val quantity: Int,
) {
    suspend fun execute() {
        // Every outcome event carries itemId so listeners can pair it with this UpdatingItem.
        viewModel.events.emit(CartViewModel.Event.UpdatingItem(itemId, quantity))

        // quantity is passed through unchecked; any range rule lies with updateCartItem.
        invokeWithInput(
            viewModel.updateCartItem,
            UpdateCartItem.Params(itemId, quantity),
        ).fold(
            onSuccess = { viewModel.events.emit(CartViewModel.Event.ItemUpdated(itemId)) },
            onFailure = { viewModel.events.emit(CartViewModel.Event.ItemUpdateFailure(itemId, it)) },
        )
    }
}
