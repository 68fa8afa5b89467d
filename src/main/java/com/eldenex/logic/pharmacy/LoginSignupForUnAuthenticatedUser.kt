/*
 * Drives a login for a user with no session: it sends a SHOW_LOGIN auth request through
 * rxRepository, suspends until the account data source yields a session with a non-empty casToken,
 * then signs in with that session through the linked accounts repository. The collector receives
 * Loading(true) first, then either LoginSuccess(true) or ResultFailed with the error.
 */
package com.eldenex.logic.pharmacy

import account.auth.AuthIntent
import account.auth.Session2
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import usecase.invokeWithInput
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import pharmacy.rx.PharmacyFlows

class LoginSignupForUnAuthenticatedUser(
    private val account: PharmacyFlows,
) {
    suspend operator fun invoke(collector: FlowCollector<PharmacyConnectState>) {

        account.rxRepository.invokeWith(
            AuthEventHandler.AuthParams(AuthIntent.SHOW_LOGIN, false, "pharmacy")
        )

        // firstOrNull suspends until a matching session arrives; if the flow completes without
        // one, the result is null and nothing is emitted.
        val featureSession = account.accountDataSource.invokeWithUnit().firstOrNull { session: Session2? ->
            !session?.casToken.isNullOrEmpty()
        }

        if (featureSession != null) {
            if (featureSession.casToken.isNotEmpty()) {
                collector.emit(PharmacyConnectState.Loading(true))
                val join = account.linkedAccountsRepository.invokeWithInput(
                    SignInOrSignUpInApp.Params(
                        featureSession, SignupAction.SIGN_IN
                    )
                )
                join.fold({
                    collector.emit(
                        PharmacyConnectState.LoginSuccess(
                            true
                        )
                    )
                }, { error ->
                    collector.emit(PharmacyConnectState.ResultFailed(error))
                })

            }
        }
    }
}
