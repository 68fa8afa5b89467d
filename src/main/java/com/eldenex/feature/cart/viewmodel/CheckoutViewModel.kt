package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.AuthEventInteractor
import app.cart.interactor.GetPaymentMethods
import core.usecase.invoke
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class CheckoutViewModel(
    getPaymentMethods: GetPaymentMethods,
    private val configRepository: AuthEventInteractor,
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
}
