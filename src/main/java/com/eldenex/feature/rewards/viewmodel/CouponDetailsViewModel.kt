/*
 * Exposes coupon-detail screen data through three channels: a combined session-and-token state
 * flow, an on-demand snapshot of login flags, and a stream of one-shot destination events. The
 * state flow is shared eagerly in viewModelScope, so both sources are collected as soon as the
 * view model is built. Clipping runs as a coroutine in the same scope, so it stops if the view
 * model is cleared.
 */
package com.eldenex.feature.rewards.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.invoke
import core.usecase.invoke
import app.flow.util.stateInWithRetry
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthToken
import app.auth.interactor.GetAuthStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import account.auth.Session2
import app.remote.AppSessionManager
import app.ui2.Destination
import app.ui2.LoadState
import com.eldenex.feature.rewards.model.CouponDetailsState
import reward.interactor.ClipProductCoupon

/**
 * ViewModel for the Coupon Details screen.
 */
class CouponDetailsViewModel(
    val clipProductCoupon: ClipProductCoupon,
    private val authenticationRepository: AppSessionManager,
    val authEventInteractor: AuthEventInteractor,
    val aepEventForwarder: AepEventForwarder,
    getSession: GetAuthStatus,
    getValreZoToken: GetAuthToken,
) : ViewModel() {

    /**
     * A Channel() with default capacity is a rendezvous channel, so each send suspends until the
     * screen collects.
     */
    val eventChannel = Channel<Destination>()
    /**
     * receiveAsFlow hands each destination to only one collector.
     */
    val events: Flow<Destination> = eventChannel.receiveAsFlow()

    // Pairs the current session with the load-to-card token
    val state = getSession().combine(getValreZoToken()) { session: Session2?, valreZoToken: String? ->
        SessionResult.Success(session = session, valreZoToken = valreZoToken)
    }.stateInWithRetry(
        viewModelScope,
        SharingStarted.Eagerly,
    )

    /**
     * Reads the session manager afresh on every call. A null current user counts as not enrolled,
     * and the guest flag is true whenever an access token exists, whatever isLoggedIn returns.
     */
    fun loggedInState(): LoggedInState.Success =
        LoggedInState.Success(
            isLoggedIn = authenticationRepository.isLoggedIn(),
            isEnrolledInWellness = authenticationRepository.getCurrentUser()?.isEnrolledInWellness ?: false,
            isGuestLoggedIn = authenticationRepository.getAccessToken() != null,
        )

    /**
     * Clips the coupon that the details screen shows; the result lands in the state and on events.
     */
    fun clipCoupon(state: CouponDetailsState) {
        // Returns at once, and the launched work is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { clipCouponContinuation(state) }
    }

    sealed class SessionResult : LoadState() {
        /**
         * combine emits only after both flows have emitted once. Both fields stay nullable, so
         * Success does not imply a signed-in user.
         */
        data class Success(val session: Session2?, val valreZoToken: String?) :
            SessionResult()
    }

    sealed class LoggedInState : LoadState() {
        data class Success(
            val isLoggedIn: Boolean,
            val isEnrolledInWellness: Boolean,
            val isGuestLoggedIn: Boolean,
        ) : LoggedInState()
    }

    sealed class ClipCouponEvent : Destination() {
        /**
         * The throwable is nullable, so a failure can carry only the coupon code.
         */
        data class ClipCouponFailure(val code: String, val throwable: Throwable?) : ClipCouponEvent()
        data class ClippingCoupon(val code: String) : ClipCouponEvent()
    }
}
