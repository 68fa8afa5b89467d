/*
 * Holds the coupon quick-sign-in interactor and an event channel. The channel is public, so
 * callers can send to it, and eventFlow hands each event to one collector.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.interactor.CouponQuickSignIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class GuestSignInViewModel(
    val repository: CouponQuickSignIn
) : ViewModel() {
    val events = Channel<Any>()

    val eventFlow: Flow<Any> = events.receiveAsFlow()
}
