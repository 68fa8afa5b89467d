/*
 * Builds the payment list for the change-payment view model from the cart flow returned by its
 * orderRepository. Invoking first sets the state to Loading, then collects the flow. The collector
 * turns each emitted cart into a Success state holding at most one card, rebuilt from the cart's
 * selected payment method when that method is not PayPal, together with the cart's email.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart2.CardInfo2
import app.cart2.Cart
import app.cart2.Address as CartAddress
import app.model.address.StateRegion
import app.payment2.PaymentMethod
import app.ui2.LoadState
import com.eldenex.feature.cart.domain.model.Details
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel.UiState
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel.UiState.Success
import usecase.invoke
import core.usecase.invoke
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GetUnSavedCardsRoutine(
    private val viewModel: ChangePaymentViewModel
) {

    suspend operator fun invoke() {
        viewModel._state.update { LoadState.Loading }
        // Suspends until the flow completes, and each emission replaces the whole state rather
        // than adding to it.
        viewModel.orderRepository().collect(UnSavedCardsCollector(viewModel))
    }

    private class UnSavedCardsCollector(
        private val viewModel: ChangePaymentViewModel
    ) : FlowCollector<Cart?> {

        /**
         * A null cart still produces a card, because its null payment type is not PAYPAL. Every
         * field then falls back to an empty string, zero or a one-item empty street list. For
         * example, a null cart gives a list with one blank card and a null email.
         */
        override suspend fun emit(value: Cart?) {
            val cart = value
            var cardInfo: CardInfo2? = null
            var state: UiState
            val paymentMethods: MutableList<CardInfo2> = mutableListOf()
            // A PayPal payment has no card to list
            if (cart?.selectedPaymentMethod?.paymentType != PaymentMethod.PAYPAL) {
                // The card is rebuilt from the cart's selected payment method and billing address.
                // publicHash, expirationDate and lastUsedTimeStamp are left empty, addressId is 0,
                // and the default and last-used flags are false.
                cardInfo = CardInfo2(
                    details = Details(
                        type = cart?.selectedPaymentMethod?.tokenBaseData?.ccType
                            .orEmpty(),
                        maskedCC = cart?.selectedPaymentMethod?.tokenBaseData?.ccLast4Digits
                            .orEmpty(),

                        expirationDate = ""
                    ),
                    paymentMethodCode = cart?.selectedPaymentMethod
                        ?.code
                        .orEmpty(),
                    publicHash = "",
                    isDefault = false,
                    hash = cart?.selectedPaymentMethod?.tokenbaseCardId
                        .orEmpty(),
                    billingAddress = CartAddress(
                        addressId = 0,
                        firstName = cart?.billingAddress?.firstName.orEmpty(),
                        lastName = cart?.billingAddress?.lastName.orEmpty(),
                        company = cart?.billingAddress?.label.orEmpty(),
                        street = cart?.billingAddress?.street ?: listOf(""),
                        city = cart?.billingAddress?.city.orEmpty(),
                        region = StateRegion(
                            id = cart?.billingAddress?.state?.id ?: 0,
                            code = cart?.billingAddress?.state?.code.orEmpty(),
                            name = cart?.billingAddress?.state?.name.orEmpty()
                        ),
                        postcode = cart?.billingAddress?.zipCode.orEmpty(),
                        phoneNumber = cart?.billingAddress?.country.orEmpty(),
                        isDefaultBilling = false,
                        isDefaultShipping = false
                    ),
                    isLastUsed = false,
                    lastUsedTimeStamp = ""
                )
                cardInfo?.let { paymentMethods.add(it) }
            }
            // For a PayPal selection the list is empty and selectedItem is null.
            state = Success(
                paymentCardList = paymentMethods,
                selectedItem = cardInfo,
                email = cart?.email
            )
            viewModel._state.update { state }
        }
    }

}
