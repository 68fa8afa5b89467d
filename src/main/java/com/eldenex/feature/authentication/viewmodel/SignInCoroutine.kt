/*
 * Signs a user in with a username and password. It sends Idle, calls the account repository with
 * the credentials and the remember-me flag, and reports the result as one closing event. On
 * success it logs two analytics events, a form completion and a logged-in event carrying the
 * username, then reads stored biometric credentials from preferences and sends SignInSuccess. On
 * failure it logs an error analytics event and sends SignInFailure with the error details. Unlike
 * the other flows, invoke is a plain suspend function, not an operator, so callers must write
 * invoke() explicitly.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.BiometricCredentials
import account.auth.Credentials
import analytics2.AnalyticsEvent
import errors.errorDetails
import app.analytics.bridge.invokeWith
import app.auth.interactor.Login
import tracking.errorParams
import util.eventsOf

internal class SignInCoroutine(
    private val viewModel: SignInPasswordViewModel,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean,
    private val biometricEnabled: Boolean,
) {
    suspend fun invoke() {

        // Emit idle state
        viewModel.events.send(SignInPasswordViewModel.SignInPasswordEvent.Idle)

        // Make request
        val result = viewModel.accountRepository(
            Login.Params(
                credentials = Credentials(
                    username = username,
                    password = password
                ),
                rememberMeSignedIn = rememberMe
            )
        )

        val error = result.exceptionOrNull()

        // The success event takes userName from the view model, not from the username argument
        // passed to this class.
        if (error == null) {

            // Update analytics
            viewModel.analytics.invokeWith(
                AnalyticsEvent(
                    "formcomplete",
                    hashMapOf(
                        "eVar4" to "app:form:sign-in",
                        "eVar79" to "login",
                        "eVar67" to "step3: sign in complete",
                        "eVar173" to viewModel.signInIntention,
                    ),
                    eventsOf("event3")
                )
            )

            // Update analytics
            viewModel.analytics.invokeWith(
                AnalyticsEvent(
                    "loggedin",
                    hashMapOf(
                        "eVar5" to "0",
                        "eVar6" to username,
                    ),
                    eventsOf("event62")
                )
            )

            // isBiometricEnabled reflects what preferences already hold, while useBiometric
            // forwards the caller's biometricEnabled flag. The two can differ: for example, the
            // stored value can be false while the request is true.
            val biometricCredentials = viewModel.preferences.getBiometricCredentials()
            // A null result from preferences, meaning no stored biometric credentials, counts as
            // biometrics disabled.
            val isBiometricEnabled = biometricCredentials?.isBiometricEnabled ?: false

            // Emit sign in successful event
            viewModel.events.send(
                SignInPasswordViewModel.SignInPasswordEvent.SignInSuccess(
                    userName = viewModel.userName,
                    password = password,
                    isBiometricEnabled = isBiometricEnabled,
                    useBiometric = biometricEnabled,
                )
            )

        } else {

            // Log error
            viewModel.analytics.invokeWith(
                AnalyticsEvent(
                    "errortracked",
                    error.errorParams(),
                    eventsOf("event80")
                )
            )

            val errorDetails = error.errorDetails

            // Emit error event
            viewModel.events.send(
                SignInPasswordViewModel.SignInPasswordEvent.SignInFailure(
                    throwable = error,
                    errorMessageDetails = errorDetails
                )
            )
        }
    }
}
