/*
 * Holds the state for a PayPal checkout step. It reads a URL-encoded PayPal address from the
 * navigation arguments and exposes a load state that starts idle. Results reach the screen as
 * one-shot events through a channel.
 */
package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cart2.Cart
import app.cart.interactor.PayPalRepository
import app.ui2.Destination
import app.ui2.LoadState
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class PayPalViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: PayPalRepository
) : ViewModel() {

    /**
     * The PayPalUrl argument must be present, because the non-null assertion throws during
     * construction otherwise. The value is decoded as UTF-8, so %3D becomes =.
     */
    val url = URLDecoder.decode(savedStateHandle.get<String>("PayPalUrl")!!, StandardCharsets.UTF_8.toString())

    /**
     * Each send waits until a collector of events takes it, and each event reaches only one
     * collector.
     */
    internal val channel = Channel<PayPalSettingResult>()
    val events = channel.receiveAsFlow()

    internal val state = MutableStateFlow<LoadState>(LoadState.Idle)
    val uiState: StateFlow<LoadState> = state.asStateFlow()


    sealed class PayPalSettingResult : Destination() {
        data class SettingPayPalDataFailure(val throwable: Throwable) : PayPalSettingResult()
        data class SettingPayPalDataSuccess(val cart: Cart) : PayPalSettingResult()
    }
}
