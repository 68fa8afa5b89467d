package com.eldenex.feature.rewards.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.observe
import flowutils.toStateFlow
import app.auth.interactor.AuthEventInteractor
import interactor.GetLoadToCardToken
import interactor.GetSession
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import model.Session
import repository.AuthenticationRepository
import app.ui2.Destination
import app.ui2.LoadState
import reward.interactor.ClipProductCoupon

/**
 * ViewModel for the Coupon Details screen.
 */
class CouponDetailsViewModel(
    private val clipProductCoupon: ClipProductCoupon,
    private val authenticationRepository: AuthenticationRepository,
    private val authEventInteractor: AuthEventInteractor,
    private val aepEventForwarder: AepEventForwarder,
    getSession: GetSession,
    getValreZoToken: GetLoadToCardToken,
) : ViewModel() {

    /**
     * Rendezvous channel: a send suspends until the screen collects, and receiveAsFlow hands each
     * destination to only one collector.
     */
    val eventChannel = Channel<Destination>()
    val events: Flow<Destination> = eventChannel.receiveAsFlow()

    // Pairs the current session with the load-to-card token
    val state = getSession.observe().combine(getValreZoToken.observe()) { session: Session?, valreZoToken: String? ->
        SessionResult.Success(session = session, valreZoToken = valreZoToken)
    }.toStateFlow(
        viewModelScope,
        SharingStarted.Eagerly,
    )

    /**
     * Reads the repository at call time rather than observing it, so the result is a snapshot and
     * will not update if login changes later.
     */
    fun loggedInState(): LoggedInState.Success =
        LoggedInState.Success(
            isLoggedIn = authenticationRepository.isLoggedIn(),
            isEnrolledInWellness = authenticationRepository.currentSession()?.isEnrolledInWellness ?: false,
            isGuestLoggedIn = authenticationRepository.guestSession() != null,
        )

    /**
     * Only a Success case exists, so a collector of state never sees a loading or error variant
     * from this class.
     */
    sealed class SessionResult : LoadState() {
        data class Success(val session: Session?, val valreZoToken: String?) :
            SessionResult()
    }

    sealed class LoggedInState : LoadState() {
        data class Success(
            val isLoggedIn: Boolean,
            val isEnrolledInWellness: Boolean,
            val isGuestLoggedIn: Boolean,
        ) : LoggedInState()
    }

    /**
     * Both events carry the coupon code so the screen can tell which coupon a clip result belongs
     * to.
     */
    sealed class ClipCouponEvent : Destination() {
        data class ClipCouponFailure(val code: String, val throwable: Throwable?) : ClipCouponEvent()
        data class ClippingCoupon(val code: String) : ClipCouponEvent()
    }
}
