/*
 * Checks whether an account exists for a username or email. It sends the checking event first,
 * then an AccountExistStatus carrying the view model's current authenticationType. On failure it
 * records an "errortracked" analytics event and then sends AccountExistFailed with the error
 * details.
 */
package signin

import analytics2.AnalyticsEvent
import app.dialog.invoke
import app.auth.interactor.CheckOnAccountExist
import util.eventsOf
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import errors.errorDetails
import tracking.errorParams

suspend fun SignInEmailViewModel.IsAccountExistJob(usernameOrEmail: String,keepLoggedIn:Boolean) {
    events.send(AccountExistChecking)

    signInRepository(CheckOnAccountExist.Param(email = usernameOrEmail)).onSuccess {
        events.send(AccountExistStatus(it, usernameOrEmail,this.authenticationType,keepLoggedIn))
    }.onFailure {
        analytics(AnalyticsEvent("errortracked", it.errorParams(), eventsOf("event80")))
        events.send(AccountExistFailed(it, it.errorDetails))
    }
}
