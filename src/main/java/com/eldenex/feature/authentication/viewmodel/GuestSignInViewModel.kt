package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.interactor.CouponQuickSignIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class GuestSignInViewModel(
    private val repository: CouponQuickSignIn
) : ViewModel() {
    /**
     * Untyped rendezvous channel; each event is delivered once.
     */
    private val eventsChannel = Channel<Any>()

    val eventFlow: Flow<Any> = eventsChannel.receiveAsFlow()
}
