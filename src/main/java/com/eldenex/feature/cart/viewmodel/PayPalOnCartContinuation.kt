/*
 * Sets PayPal on the cart through the repository and reports the outcome on the view model's
 * channel: the returned cart on success, or the thrown error on failure.
 */
package com.eldenex.feature.cart.viewmodel

import app.cart2.ShippingMethod
import app.cart.interactor.PayPalRepository
import usecase.invokeWithInput

internal suspend fun PayPalViewModel.setPayPalOnCart(cartId: String, cartToken: String) {
    // The delivery option is always ShippingMethod.BEST_WAY, and callers cannot choose it.
    val params =
        PayPalRepository.PayPalParams(
            cartId = cartId,
            cartToken = cartToken,
            methodDeliveryOption = ShippingMethod.BEST_WAY,
        )

    repository.invokeWithInput(
        input = params,
    ).onSuccess { cart ->
        channel.send(
            element = PayPalViewModel.PayPalSettingResult.SettingPayPalDataSuccess(cart = cart),
        )
    }
        .onFailure { error ->
            channel.send(
                element = PayPalViewModel.PayPalSettingResult.SettingPayPalDataFailure(
                    throwable = error,
                ),
            )
        }
}
