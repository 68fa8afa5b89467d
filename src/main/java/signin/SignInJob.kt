/*
 * Logs in using the credential's username and the given password. It first sends the same
 * AccountExistChecking event that the account check uses. On success it sends SignInInProgress; on
 * failure it records an "errortracked" analytics event and sends SignInFailure.
 */
package signin

import account.auth.BiometricCredentials
import account.auth.Credentials
import analytics2.AnalyticsEvent
import app.dialog.invoke
import app.auth.interactor.Login
import util.eventsOf
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import errors.errorDetails
import tracking.errorParams

suspend fun SignInEmailViewModel.SignInJob(credential: BiometricCredentials?,password:String) {
    events.send(AccountExistChecking)

    // A null credential gives an empty username and turns remember-me on; otherwise remember-me
    // follows the credential's isKeepMeLoggedIn flag.
    accountRepository(
        Login.Params(
            Credentials(
                username = credential?.username ?: "",
                password = password
            ),
            rememberMeSignedIn = (credential == null) || (credential.isKeepMeLoggedIn)
        )
    )
        .onSuccess {
            events.send(SignInInProgress)
        }.onFailure {
            analytics(AnalyticsEvent("errortracked", it.errorParams(), eventsOf("event80")))
            events.send(SignInFailure(it, it.errorDetails))
        }
}
