/*
 * Submits the sign-up form through the view model's repository and reports the outcome on
 * eventsChannel. The username comes from the view model, and the names, password and checkbox flag
 * come from the caller. A failure sends one failure event carrying the error details. A success
 * first sends two fixed analytics events, then a success event with the credentials and a
 * biometric-prompt flag.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.BiometricCredentials
import analytics2.AnalyticsEvent
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel.CreateUbaEvent
import errors.errorDetails
import app.auth.interactor.CreateUbaAccount
import util.eventsOf

suspend fun CreateUbaAccountViewModel.CreateAccountCoroutine(
    firstName: String,
    lastName: String,
    password: String,
    isChecked:Boolean
) {
    // The Params arguments are positional, so their order has to follow the constructor.
    val result = repository(
        CreateUbaAccount.Params(
            firstName,
            lastName,
            username,
            password,
            isChecked
        )
    )


    // The failure event is sent only when the result holds an exception. Because send returns Unit
    // rather than null, the elvis branch runs only on success.
    result.exceptionOrNull()?.let { throwable ->
        eventsChannel.send(
            CreateUbaEvent.CreateAccountFailure(
                throwable,
                throwable.errorDetails
            )
        )
    } ?: run {
        // getOrThrow cannot throw here, since the exception case was already taken above.
        result.getOrThrow().run {
            val formCompleteEvents = eventsOf("event3")
            analytics.sendEvent(
                AnalyticsEvent(
                    "formcomplete",
                    hashMapOf(
                        "eVar4" to "app:form:sign-up",
                        "eVar79" to "signup",
                        "eVar67" to "step 3: sign up complete",
                        "eVar173" to "unknown"
                    ),
                    formCompleteEvents
                )
            )
            analytics.sendEvent(
                AnalyticsEvent(
                    "sign-up",
                    hashMapOf("eVar5" to "0", "eVar6" to username),
                    eventsOf("event50")
                )
            )

            val biometricCredentials: BiometricCredentials? = accountHelper.getBiometricCredentials()
            // Missing credentials and credentials with biometrics off both give false, so the flag
            // is true only when isBiometricEnabled is true.
            val shouldShowBiometricDialog =  biometricCredentials?.isBiometricEnabled ?: false

            eventsChannel.send(
                CreateUbaEvent.CreateAccountSuccess(
                    username,
                    password,
                    shouldShowBiometricDialog,
                )
            )
        }
    }
}
