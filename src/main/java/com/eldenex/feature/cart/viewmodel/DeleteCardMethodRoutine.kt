/*
 * Deletes the view model's current card through its payment details repository and reports the
 * outcome on the view model's event channel. The card's public hash and whether it is the selected
 * card are read from the view model at call time, so both must be set before invoking.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart.interactor.DeletePaymentCard
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel.Effect
import usecase.invokeWithInput

class DeleteCardMethodRoutine(
    private val viewModel: EditPaymentDetailsViewModel

) {
    /**
     * A SUCCESS or FAILURE result becomes DeleteCardSuccess carrying true or false, an
     * unauthenticated user sends Idle, and any other result sends nothing; a failed call becomes
     * DeleteCardFailure carrying the error.
     */
    suspend operator fun invoke() {
        viewModel.paymentDetailsRepository
            .invokeWithInput(
                DeletePaymentCard.Params(
                    publicHash = viewModel.cardInfo.publicHash,
                    isSelectedCard = viewModel.isSelectedCard
                )
            )
            .onSuccess { result ->
                when(result) {
                    DeletePaymentCard.DeletePaymentCardResult.SUCCESS ->  viewModel.eventChannel.send(Effect.DeleteCardSuccess(true))
                    DeletePaymentCard.DeletePaymentCardResult.FAILURE -> viewModel.eventChannel.send(Effect.DeleteCardSuccess(false))
                    DeletePaymentCard.DeletePaymentCardResult.UNAUTHENTICATED_USER -> viewModel.eventChannel.send(Effect.Idle)
                    else -> {}
                }
            }
            .onFailure { error ->
                viewModel.eventChannel.send(Effect.DeleteCardFailure(error))
            }
    }
}
