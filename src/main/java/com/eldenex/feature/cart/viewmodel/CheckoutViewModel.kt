package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.cart.interactor.GetPaymentMethods
import usecase.invoke
import core.usecase.invoke
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class CheckoutViewModel(
    getPaymentMethods: GetPaymentMethods,
    val configRepository: AuthEventInteractor,
) : ViewModel() {
    /**
     * Sharing starts eagerly, so account info loads when the view model is created, before any
     * collector subscribes.
     */
    val state =
        getPaymentMethods().shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * The checkout's "join rewards" step (the place-order and confirmation screens' enrolInWellness, which
     * CheckoutNavActions runs in this view model's scope): after 300 ms it asks for the wellness sign-up with
     * the biometric prompt, as the state machine cartflow/WellnessEnrollContinuation does.
     */
    suspend fun handleCheckoutError() {
        delay(300L)
        configRepository.map(AuthEventInteractor.Params(authEvent = AuthIntent.SHOW_WELLNESS_SIGNUP, showBiometric = true))
    }
}
