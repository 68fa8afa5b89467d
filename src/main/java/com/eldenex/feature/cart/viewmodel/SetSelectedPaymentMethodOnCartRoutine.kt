/*
 * Sets the chosen card's hash as the cart's payment method through the view model's
 * cartRepository. On success, the view model's setPaymentMethod receives the card's billing
 * address. On failure, a SetPaymentMethodOnCartFailure effect carries the error.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart2.CardInfo2
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel.Effect
import usecase.invokeWithInput

class SetSelectedPaymentMethodOnCartRoutine(
    private val viewModel: ChangePaymentViewModel,
    private val paymentMethod: CardInfo2
) {

    suspend operator fun invoke() {

        viewModel.cartRepository.invokeWithInput(
            SetPaymentMethodOnCartWithHash.Params(
                hash = paymentMethod.hash
            )
        )
            .onSuccess {  viewModel.setPaymentMethod(paymentMethod.billingAddress) }

            .onFailure { error ->
                viewModel._effect.send(Effect.SetPaymentMethodOnCartFailure(error))
            }
    }

}
