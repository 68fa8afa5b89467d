/*
 * Submits card payment details and a billing address to the cart, and reports progress on the view
 * model's channel. It sends a completion event first, then AddCardRequired on success or a failure
 * event carrying the error.
 */
package com.eldenex.feature.cart.viewmodel

import app.model.address.Address
import app.cart2.SelectedPaymentMethod
import app.cart.interactor.SetPaymentDetailsOnCart
import app.payment2.PaymentCard
import usecase.invokeWithInput

internal suspend fun PaymentDetailsViewModel.paymentMethodContinuation(
    paymentDetails: PaymentCard,
    billingAddress: Address,
    selectedPaymentMethod: SelectedPaymentMethod?,
    isDefault: Boolean,
) {
    // This is sent before the email check and the use-case call, so it goes out even when either
    // of those later fails.
    channel.send(
        PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsCompleted,
    )

    // A null email stops here with an exception, and no result event follows.
    val customerEmail =
        email ?: throw UninitializedPropertyAccessException(
            "lateinit property email has not been initialized",
        )
    // Only the exact string "Y" gives true; "y", "N" or null give false. The same value feeds two
    // params.
    val isEnabled = isAddNewCard == "Y"

    val params =
        SetPaymentDetailsOnCart.Params(
            card = paymentDetails,
            savePaymentMethod = isDefault,
            selectedPaymentMethod = selectedPaymentMethod,
            billingAddress = billingAddress,
            billingSameAsShipping = paymentDetails.isDefault,
            email = customerEmail,
            isShopStorePaymentEnabled = isEnabled,
            isDefault = isDefault,
            isAddNewCard = isEnabled,
        )

    setPaymentDetails.invokeWithInput(
        input = params,
    ).onSuccess {
        channel.send(
            PaymentDetailsViewModel.PaymentDetailsResult.AddCardRequired,
        )
    }
        .onFailure { error ->
            channel.send(
                PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsOrAddCardFailure(
                    error = error,
                ),
            )
        }
}
