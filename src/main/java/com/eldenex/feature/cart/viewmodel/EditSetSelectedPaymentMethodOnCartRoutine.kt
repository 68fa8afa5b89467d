/*
 * Sets the given hash as the cart's payment method through the view model's session repository,
 * then passes the card's address to the view model's updatePaymentDetails. A failure is sent as
 * UpdatePaymentDetailsFailure instead.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.model.address.Address
import usecase.invokeWithInput

class EditSetSelectedPaymentMethodOnCartRoutine(
    private val viewModel: EditPaymentDetailsViewModel,
    private val paymentId: String,
    private val cardData: Address

) {

    suspend operator fun invoke() {
        viewModel.sessionRepository.invokeWithInput(
            SetPaymentMethodOnCartWithHash.Params(
                hash = paymentId
            )
        )
            .onSuccess {
                // Runs only after the cart has accepted the hash, so the details are never updated
                // for a rejected payment method.
                viewModel.updatePaymentDetails(cardData)
            }
            .onFailure { error ->
                viewModel.eventChannel.send(EditPaymentDetailsViewModel.Effect.UpdatePaymentDetailsFailure(error))
            }
    }

}
