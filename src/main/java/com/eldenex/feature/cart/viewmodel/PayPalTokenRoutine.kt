package com.eldenex.feature.cart.viewmodel

import app.dialog.DialogUtils
import app.cart.interactor.CreatePayPalExpressToken
import app.payment2.PaymentMethod
import core.usecase.invokeWithInput

/**
 * Runs one PayPal express checkout start; each call emits ScreenOpened, then exactly one of
 * PayPalTokenCreated or PayPalTokenFailure.
 */
private class PayPalTokenRoutine(private val viewModel: CartViewModel) {
    suspend fun execute() {
        // PayPal becomes the chosen payment method before the token is requested.
        DialogUtils.update(viewModel.analytics, PaymentMethod.PAYPAL)
        viewModel.events.emit(CartViewModel.Event.ScreenOpened)

        // The start URL from a successful token is handed on in the event; failures are emitted,
        // not thrown.
        invokeWithInput(
            viewModel.createPayPalExpressToken,
            CreatePayPalExpressToken.Params(),
        ).fold(
            onSuccess = {
                viewModel.events.emit(CartViewModel.Event.PayPalTokenCreated(it.startUrl))
            },
            onFailure = { viewModel.events.emit(CartViewModel.Event.PayPalTokenFailure(it)) },
        )
    }
}
