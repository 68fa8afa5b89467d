/*
 * Removes the promo code from the cart and reports progress on the view model's event channel; the
 * code string only labels the events, since the removal call itself takes no input.
 */
package com.eldenex.feature.cart.viewmodel

import usecase.invoke

internal class RemovePromoCodeRoutine(
    private val viewModel: CartViewModel,
    private val promoCode: String,
) {
    suspend fun execute() {
        viewModel.eventChannel.send(CartViewModel.Event.RemovingPromoCode(promoCode))

        viewModel.removePromoCodeFromCart().fold(
            onSuccess = {
                viewModel.eventChannel.send(CartViewModel.Event.PromoCodeRemoved(promoCode))
            },
            onFailure = {
                viewModel.eventChannel.send(CartViewModel.Event.PromoCodeRemoveFailure(promoCode, it))
            },
        )
    }
}
