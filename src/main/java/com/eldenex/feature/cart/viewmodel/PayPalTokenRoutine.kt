/*
 * Starts PayPal checkout on the cart view model: it passes PayPal to the checkout analytics call,
 * sends a request event, then asks for an express token and sends the outcome on the event
 * channel.
 */
package com.eldenex.feature.cart.viewmodel

import app.dialog.DialogUtils
import app.cart.interactor.CreatePayPalExpressToken
import app.payment2.PaymentMethod
import usecase.invokeWithInput

internal class PayPalTokenRoutine(private val viewModel: CartViewModel) {
    suspend fun execute() {
        // PayPal becomes the chosen payment method before the token is requested.
        DialogUtils.invokeWith(viewModel.checkoutPaymentAnalytics, PaymentMethod.PAYPAL)
        viewModel.eventChannel.send(CartViewModel.Event.PayPalCheckoutRequested)

        // Success forwards only the token's start URL, and failure forwards the error.
        viewModel.createPayPalToken.invokeWithInput(
            CreatePayPalExpressToken.Params(),
        ).fold(
            onSuccess = {
                viewModel.eventChannel.send(CartViewModel.Event.PayPalTokenCreated(it.startUrl))
            },
            onFailure = { viewModel.eventChannel.send(CartViewModel.Event.PayPalTokenFailure(it)) },
        )
    }
}
