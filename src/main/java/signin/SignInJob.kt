package signin

import account.auth.BiometricCredentials
import account.auth.Credentials
import analytics2.AnalyticsEvent
import app.auth.interactor.Login
import app.dialog.invoke
import util.eventsOf
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import core.usecase.invokeWithInput
import errordetails.errorInfo
import errors.toParams

/**
 * Reuses the checking state as the pending event before login; success emits SignInInProgress.
 */
suspend fun SignInEmailViewModel.SignInJob(credential: BiometricCredentials?,password:String) {
    events.emit(AccountExistChecking)

    // Without biometric credentials the username is empty and keep-logged-in defaults to true;
    // with them, their own flag is used.
    accountRepository.invokeWithInput(
        Login.Params(
            Credentials(
                username = credential?.username ?: "",
                password = password
            ),
            keepLoggedIn = (credential == null) || (credential.isKeepMeLoggedIn)
        )
    )
        .onSuccess {
            events.emit(SignInInProgress)
        }.onFailure {
            // Failures are tracked in analytics before the failure event is emitted.
            analytics(AnalyticsEvent("errortracked", it.toParams(), eventsOf("event80")))
            events.emit(SignInFailure(it, it.errorInfo()))
        }
}
