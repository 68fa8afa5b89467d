package com.eldenex.feature.cart.viewmodel

import app.model.address.Address
import app.model.address.StateRegion2
import common.invoke
import app.cart.interactor.SetShippingAddress
import kotlinx.coroutines.flow.firstOrNull
import core.usecase.invokeWithInput

internal suspend fun ShippingDetailsViewModel.submitShippingDetails(
    address: Address,
    addressId: String,
) {
    // Reset is emitted before the call so an earlier Submitted or SubmitFailure is not taken for
    // this attempt's result.
    events.emit(value = ShippingDetailsViewModel.ShippingDetailsEvent.Reset)

    // With no card details the hash is an empty string and the billing address is null.
    val creditCardHash = cardDetails?.card?.hash.orEmpty()
    // Copies the card's address into an Address with id 0, copying its state field by field into a
    // StateRegion2.
    val billingAddress =
        cardDetails?.card?.address?.let { customer ->
            Address(
                id = 0,
                firstName = customer.firstName,
                lastName = customer.lastName,
                company = customer.company,
                street = customer.street,
                city = customer.city,
                state =
                StateRegion2(
                    id = customer.state.id,
                    code = customer.state.code,
                    name = customer.state.name,
                ),
                zipCode = customer.zipCode,
                phoneNumber = customer.phoneNumber,
            )
        }

    val params = SetShippingAddress.SetShippingAddressParams(
        address = address,
        addressId = addressId,
        creditCardHash = creditCardHash,
        billingAddress = billingAddress,
    )

    invokeWithInput(
        useCase = statesUseCase,
        input = params,
    ).onSuccess { cart ->
        val authenticated = customerRepository().firstOrNull() != null
        events.emit(
            value = ShippingDetailsViewModel.ShippingDetailsEvent.Submitted(
                cart = cart,
                isAuthenticated = authenticated,
            ),
        )
    }
        .onFailure { error ->
            events.emit(
                value = ShippingDetailsViewModel.ShippingDetailsEvent.SubmitFailure(
                    error = error,
                ),
            )
        }
}
