/*
 * Submits the shipping address to the cart, adding the saved card's hash and billing address when
 * card details exist. It reports the outcome as events: Reset first, then the updated cart with an
 * authentication flag, or the error.
 */
package com.eldenex.feature.cart.viewmodel

import app.model.address.Address
import app.model.address.StateRegion
import usecase.invoke
import core.usecase.invoke
import app.cart.interactor.SetShippingAddress
import kotlinx.coroutines.flow.firstOrNull
import usecase.invokeWithInput

internal suspend fun ShippingDetailsViewModel.submitShippingDetails(
    address: Address,
    email: String?,
) {
    // This is sent before the call, so listeners see a Reset ahead of this request's outcome.
    events.send(ShippingDetailsViewModel.ShippingDetailsEvent.Reset)

    // Without card details the card id is an empty string, not null.
    val creditCardHash = cardDetails?.card?.hash.orEmpty()
    // This is null when there is no card or card address; otherwise it is rebuilt from the card's
    // address with addressId 0.
    val billingAddress =
        cardDetails?.card?.address?.let { customer ->
            Address(
                addressId = 0,
                firstName = customer.firstName,
                lastName = customer.lastName,
                label = customer.company,
                street = customer.street,
                city = customer.city,
                state =
                StateRegion(
                    id = customer.state.id,
                    code = customer.state.code,
                    name = customer.state.name,
                ),
                zipCode = customer.zipCode,
                country = customer.phoneNumber,
            )
        }

    val params = SetShippingAddress.Params(
        shippingAddress = address,
        email = email,
        cardId = creditCardHash,
        billingAddress = billingAddress,
    )

    statesUseCase.invokeWithInput(params).onSuccess { cart ->
        val authenticated = customerRepository().firstOrNull() != null
        events.send(
            ShippingDetailsViewModel.ShippingDetailsEvent.ShippingDetailsSubmitted(
                cart = cart,
                isAuthenticated = authenticated,
            ),
        )
    }
        .onFailure { error ->
            events.send(
                ShippingDetailsViewModel.ShippingDetailsEvent.ShippingDetailsSubmitFailure(
                    throwable = error,
                ),
            )
        }
}
