/*
 * Changes the quantity of one cart item through the view model's use case, first sending
 * UpdatingItem with the id and new quantity, then ItemUpdated or ItemUpdateFailure, which carry
 * only the id.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.UpdateCartItem
import usecase.invokeWithInput

internal class UpdateItemRoutine(
    private val viewModel: CartViewModel,
    private val itemId: String,
    private val quantity: Int,
) {
    suspend fun execute() {
        viewModel.eventChannel.send(CartViewModel.Event.UpdatingItem(itemId, quantity))

        viewModel.updateCartItem.invokeWithInput(
            UpdateCartItem.Params(itemId, quantity),
        ).fold(
            onSuccess = { viewModel.eventChannel.send(CartViewModel.Event.ItemUpdated(itemId)) },
            onFailure = { viewModel.eventChannel.send(CartViewModel.Event.ItemUpdateFailure(itemId, it)) },
        )
    }
}
