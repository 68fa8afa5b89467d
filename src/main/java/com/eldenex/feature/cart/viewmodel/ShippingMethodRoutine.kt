package com.eldenex.feature.cart.viewmodel

import app.dialog.DialogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.combine
import usecase.invoke

internal class ShippingMethodRoutine(private val viewModel: CartViewModel) {
    suspend fun execute() {
        // Sets the shipping method once, for the current session and screen state: each success
        // changes the cart and so the state, which would otherwise set it again without end.
        viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodRequested)

        // The session decides whether the success is a signed-in customer's.
        DialogUtils.invokeWithUnit(viewModel.getAuthStatus)
            .combine(viewModel.uiState) { shippingMethod, _ ->
                viewModel.setShippingMethod().fold(
                    onSuccess = { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodSuccess(it, shippingMethod != null)) },
                    onFailure = { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodFailure(it)) },
                )
            }
            .catch { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodFailure(it)) }
            .firstOrNull()
    }
}
