/*
 * Removes one cart item by id through the view model's use case, bracketing the call with events
 * that all carry that id: DeletingItem first, then ItemDeleted or ItemDeleteFailure with the
 * error.
 */
package com.eldenex.feature.cart.viewmodel

import usecase.invokeWithInput

internal class RemoveItemRoutine(
    private val viewModel: CartViewModel,
    private val itemId: String,
) {
    suspend fun execute() {
        viewModel.eventChannel.send(CartViewModel.Event.DeletingItem(itemId))

        viewModel.removeCartItem.invokeWithInput(itemId).fold(
            onSuccess = {
                viewModel.eventChannel.send(CartViewModel.Event.ItemDeleted(itemId))
            },
            onFailure = {
                viewModel.eventChannel.send(CartViewModel.Event.ItemDeleteFailure(itemId, it))
            },
        )
    }
}
