/*
 * Saves edits to a payment card and its billing address for the edit-payment view model. Loading
 * is always sent first. A user who is not logged in has the details passed straight to
 * updatePaymentDetails with no card update call. A logged-in user's card is updated through
 * paymentRepository, using the hash and email held by the view model.
 */
package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.viewModelScope
import app.cart.interactor.UpdateCreditCard
import app.model.address.Address
import app.payment2.PaymentCard
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel.Effect
import usecase.invokeWithInput
import kotlinx.coroutines.launch

class UpdateEditCardRoutine(
    private val viewModel: EditPaymentDetailsViewModel,
    private val card: PaymentCard,
    private val cardDetails: Address
) {

    suspend operator fun invoke()  {
        viewModel.eventChannel.send(Effect.Loading)
        if (viewModel.authenticationRepository.isLoggedIn().not()) {
            viewModel.updatePaymentDetails(cardDetails)
        } else {
            viewModel.paymentRepository.invokeWithInput(
                UpdateCreditCard.Params(
                    card = card,
                    hash = viewModel.cardInfo.hash,
                    email = viewModel.customerEmail,
                    billingAddress = cardDetails,
                    isDefault = card.isDefault

                )
            )
                .onSuccess { creditCard ->
                    if (viewModel.isSelectedCard) {
                        // For the selected card, the returned hash is set on the cart in a new
                        // coroutine, and that routine reports its own result. If the returned card
                        // or its hash is null, nothing further is sent.
                        creditCard?.hash?.let { cardHash ->
                            viewModel.viewModelScope.launch {
                                EditSetSelectedPaymentMethodOnCartRoutine(viewModel, cardHash, cardDetails).invoke()
                            }
                        }
                    } else {
                        viewModel.eventChannel.send(Effect.UpdatePaymentDetailsSuccess)
                    }

                }
                .onFailure { error ->
                    viewModel.eventChannel.send(Effect.UpdatePaymentDetailsFailure(error))
                }
        }
    }

}
