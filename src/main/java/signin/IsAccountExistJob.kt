package signin

import analytics2.AnalyticsEvent
import app.auth.interactor.CheckOnAccountExist
import app.dialog.invoke
import util.eventsOf
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import core.usecase.invokeWithInput
import errordetails.errorInfo
import errors.toParams

/**
 * Emits the checking state first, then either the lookup status or, after logging an error
 * analytics event, a failure.
 */
suspend fun SignInEmailViewModel.IsAccountExistJob(usernameOrEmail: String,keepLoggedIn:Boolean) {
    events.emit(AccountExistChecking)

    signInRepository.invokeWithInput(CheckOnAccountExist.Param(username = usernameOrEmail)).onSuccess {
        events.emit(AccountExistStatus(it, usernameOrEmail,this.authenticationType,keepLoggedIn))
    }.onFailure {
        analytics(AnalyticsEvent("errortracked", it.toParams(), eventsOf("event80")))
        events.emit(AccountExistFailed(it, it.errorInfo()))
    }
}
