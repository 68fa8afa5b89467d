/*
 * Connects a user to the pharmacy in two phases over one collector. First it requests the login
 * screen, waits for a session with a non-empty casToken and signs in with it, emitting Loading and
 * then LoginSuccess or ResultFailed. If that session is not enrolled in pharmacy, it waits for a
 * second session whose token differs and sends it with CONNECT_PHARMACY. That phase emits
 * PharmacyAddedState or ResultFailed. Each step also writes a line to the message cache.
 */
package com.eldenex.logic.pharmacy

import account.auth.AuthIntent
import account.auth.Session2
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import usecase.invokeWithInput
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import pharmacy.rx.PharmacyFlows

class PharmacyConnectResultFlow(
    private val account: PharmacyFlows,
) {

    suspend operator fun invoke(collector: FlowCollector<PharmacyConnectState>) {

        account.rxRepository.invokeWith(
            AuthEventHandler.AuthParams(AuthIntent.SHOW_LOGIN, false, "pharmacy")
        )

        val featureSession = account.accountDataSource.invokeWithUnit().firstOrNull { session: Session2? ->
            !session?.casToken.isNullOrEmpty()
        }

        if (featureSession != null) {
            if (featureSession.casToken.isNotEmpty()) {
                collector.emit(PharmacyConnectState.Loading(true))
                account.messageCache.logFormatted("Result","login in progress")
                val join = account.linkedAccountsRepository.invokeWithInput(
                    SignInOrSignUpInApp.Params(
                        featureSession, SignupAction.SIGN_IN
                    )
                )
                join.fold({
                    account.messageCache.logFormatted("Result","login in success")
                    // LoginSuccess carries the enrollment flag, so an enrolled user ends the flow
                    // here and a non-enrolled one continues into the signup phase below.
                    collector.emit(PharmacyConnectState.LoginSuccess(featureSession.isEnrolledInPharmacy))
                    if (!featureSession.isEnrolledInPharmacy)
                    {
                        account.rxRepository.invokeWith(
                            AuthEventHandler.AuthParams(AuthIntent.SHOW_PHARMACY_SIGNUP, false)
                        )
                    }
                }, { error ->
                    account.messageCache.logFormatted("Result","Error inn Only Login ")
                    collector.emit(PharmacyConnectState.ResultFailed(error))
                })

            }
        }




        // This phase runs whenever the first session was found and is not enrolled, even when the
        // sign-in above failed; in that case no SHOW_PHARMACY_SIGNUP request was sent.
        if ( (featureSession != null) && !featureSession.isEnrolledInPharmacy) {
            account.messageCache.logFormatted("Result","Pharmacy event sent")
            // Wait for a new session whose token differs from the one already signed in
            val pharmacySession = account.accountDataSource.invokeWithUnit().firstOrNull { session: Session2? ->
                !session?.casToken.isNullOrEmpty() && session?.casToken != featureSession.casToken
            }
            account.messageCache.logFormatted("Result","Pharmacy session received")
            // If the second session is still not enrolled, or the flow completes without one, the
            // flow ends with no further state emitted.
            if (pharmacySession != null) {
                if (pharmacySession.isEnrolledInPharmacy) {
                    val join = account.linkedAccountsRepository.invokeWithInput(
                        SignInOrSignUpInApp.Params(
                            pharmacySession, SignupAction.CONNECT_PHARMACY
                        )
                    )
                    join.fold({
                        account.messageCache.logFormatted("Result","Pharmacy added")
                        collector.emit(PharmacyConnectState.PharmacyAddedState)
                    }, { error ->
                        account.messageCache.logFormatted("Result","Pharmacy added failed")
                        collector.emit(PharmacyConnectState.ResultFailed(error))
                    })
                }
            }
        }
    }

}
