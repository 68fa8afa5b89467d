package com.eldenex.feature.cart.viewmodel

import app.dialog.DialogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import core.usecase.invoke

internal class ShippingMethodRoutine(private val viewModel: CartViewModel) {
    suspend fun execute() {
        // Collection never finishes while the source and state flows stay active, so this call
        // suspends until they complete or the coroutine is cancelled.
        viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodRequested)

        // Re-apply the shipping method whenever the source or the state changes.
        DialogUtils.invokeWithUnit(viewModel.getAuthStatus)
            .combine(viewModel.uiState) { shippingMethod, _ ->
                viewModel.setShippingMethod().fold(
                    onSuccess = { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodSuccess(it, shippingMethod != null)) },
                    onFailure = { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodFailure(it)) },
                )
            }
            .catch { viewModel.eventChannel.send(CartViewModel.Event.ShippingMethodFailure(it)) }
            .collect()
    }
}
