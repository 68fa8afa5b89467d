/*
 * Asks the view model's cartMapper for a PayPal express token and reports either the start URL or
 * the error as an effect.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.CreatePayPalExpressToken
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel.Effect
import usecase.invokeWithInput

class PayPalTokenRoutine2(
    private val viewModel: ChangePaymentViewModel
) {

    suspend operator fun invoke() {
        // Empty is sent before the request starts, so it always comes before the token or failure
        // effect.
        viewModel._effect.send(Effect.Empty)

        viewModel.cartMapper.invokeWithInput(CreatePayPalExpressToken.Params())
            .onSuccess { paypalData -> viewModel._effect.send(Effect.PayPalTokenCreated(paypalData.startUrl)) }
            .onFailure { error -> viewModel._effect.send(Effect.PayPalTokenFailure(error)) }
    }

}
