package com.eldenex.feature.authentication.viewmodel

import account.auth.BiometricCredentials
import analytics2.AnalyticsEvent
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel.CreateUbaEvent
import common.biometricCredentials
import common.sendAnalyticsEvent
import errors.errorDetails
import app.auth.interactor.CreateUbaAccount
import usecase.invokeWith
import util.CollectionsUtil

/**
 * Sends the create-account request with the view model's stored username; emits exactly one event,
 * failure or success, and only fires analytics on success.
 */
suspend fun CreateUbaAccountViewModel.CreateAccountCoroutine(
    firstName: String,
    lastName: String,
    password: String,
    isChecked:Boolean
) {
    val result = createAccountInteractor.invokeWith(
        CreateUbaAccount.Params(
            firstName,
            lastName,
            username,
            password,
            isChecked
        )
    )


    // A failed Result goes out as CreateAccountFailure carrying both the throwable and its
    // errorDetails.
    result.exceptionOrNull()?.let { throwable ->
        events.emit(
            CreateUbaEvent.CreateAccountFailure(
                throwable,
                throwable.errorDetails
            )
        )
    } ?: run {
        // getOrThrow cannot throw here because the failure branch already handled any exception.
        result.getOrThrow().run {
            val formCompleteEvents = CollectionsUtil.eventMapOf("event3")
            sendAnalyticsEvent(
                analytics,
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
            sendAnalyticsEvent(
                analytics,
                AnalyticsEvent(
                    "sign-up",
                    hashMapOf("eVar5" to "0", "eVar6" to username),
                    CollectionsUtil.eventMapOf("event50")
                )
            )

            // With no stored biometric credentials the dialog flag falls back to false.
            val biometricCredentials: BiometricCredentials? = preferencesRepository.biometricCredentials()
            val shouldShowBiometricDialog =  biometricCredentials?.isBiometricEnabled ?: false

            // Success carries the plain password along with the username and biometric flag.
            events.emit(
                CreateUbaEvent.CreateAccountSuccess(
                    username,
                    password,
                    shouldShowBiometricDialog,
                )
            )
        }
    }
}
