package com.eldenex.feature.cart.viewmodel

import core.usecase.invoke

/**
 * promoCode only labels the emitted events; the removal call itself takes no input.
 */
private class RemovePromoCodeRoutine(
    private val viewModel: CartViewModel,
    private val promoCode: String,
) {
    suspend fun execute() {
        viewModel.events.emit(CartViewModel.Event.RemovingPromoCode(promoCode))

        // Every outcome carries the same promoCode, so listeners can match it to
        // RemovingPromoCode.
        invoke(viewModel.removePromoCodeFromCart).fold(
            onSuccess = {
                viewModel.events.emit(CartViewModel.Event.PromoCodeRemoved(promoCode))
            },
            onFailure = {
                viewModel.events.emit(CartViewModel.Event.PromoCodeRemoveFailure(promoCode, it))
            },
        )
    }
}
