package com.eldenex.logic.pharmacy

import account.auth.AuthIntent
import account.auth.Session2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pharmacy.rx.PharmacyFlows
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit

/**
 * Pharmacy connect flow for a user who is already signed in: opens the pharmacy
 * sign-up, waits for a new session and signs in with it.
 */
class ConnectPharmacyAccountCoroutine(
    val params: PharmacyFlows,
    val pharmacyId: String,
) {

    class FeatureSessionMatcher(private val pharmacyId: String) {
        fun matches(session: Session2?): Boolean {
            // Requires a non-empty casToken that differs from pharmacyId, so the session present
            // before sign-up is skipped.
            return !session?.casToken.isNullOrEmpty() && session?.casToken != pharmacyId
        }
    }

    /**
     * Runs the connect flow.
     *
     * Steps:
     * 1. Opens the pharmacy sign-up scene
     * 2. Waits for the first session whose casToken is non-empty and differs from [pharmacyId]
     * 3. Stops unless that session has a casToken and [Session2.isEnrolledInPharmacy];
     *    otherwise emits [PharmacyConnectState.LoadingState] and signs in with it
     * 4. On success emits [PharmacyConnectState.PharmacyAddedState], on failure
     *    [PharmacyConnectState.FailedState]
     */
    suspend fun connectPharmacyForAuthenticatedUser(collector: FlowCollector<PharmacyConnectState>) {
        // Opens the sign-up scene before waiting, so the session observed next comes from that
        // sign-up.
        params.rxRepository.invokeWith(
            AuthEventHandler.AuthParams(AuthIntent.SHOW_PHARMACY_SIGNUP, false, "pharmacy")
        )

        // The cast assumes the data source flow emits Session2 values; first suspends until a
        // matching one arrives.
        @Suppress("UNCHECKED_CAST")
        val featureSession = (params.accountDataSource.invokeWithUnit() as Flow<Session2?>)
            .first(FeatureSessionMatcher(pharmacyId)::matches)

        // The matcher already guarantees a non-empty token, so this mainly stops users not
        // enrolled in the pharmacy, without emitting any state.
        if (featureSession?.casToken.isNullOrEmpty() || featureSession == null || !featureSession.isEnrolledInPharmacy) {
            return
        }

        // Loading is emitted only once a usable session exists, before the sign-in call.
        collector.emit(PharmacyConnectState.Loading(true))

        val signInOrSignUpParams = SignInOrSignUpInApp.Params(featureSession, SignupAction.SIGN_IN)
        params.linkedAccountsRepository(signInOrSignUpParams)
            .onSuccess {
                collector.emit(PharmacyConnectState.PharmacyAddedState)
            }.onFailure { exception ->
                collector.emit(PharmacyConnectState.ResultFailed(exception))
            }
    }
}
