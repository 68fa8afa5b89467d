package com.eldenex.feature.cart.viewmodel

import core.usecase.invokeWithInput

private class RemoveItemRoutine(
    private val viewModel: CartViewModel,
    private val itemId: String,
) {
    suspend fun execute() {
        // DeletingItem is emitted before the request, so observers see it before ItemDeleted or
        // ItemDeleteFailure for the same itemId.
        viewModel.events.emit(CartViewModel.Event.DeletingItem(itemId))

        invokeWithInput(viewModel.removeCartItem, itemId).fold(
            onSuccess = {
                viewModel.events.emit(CartViewModel.Event.ItemDeleted(itemId))
            },
            onFailure = {
                viewModel.events.emit(CartViewModel.Event.ItemDeleteFailure(itemId, it))
            },
        )
    }
}
