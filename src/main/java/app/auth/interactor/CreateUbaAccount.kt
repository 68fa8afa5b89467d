/*
 * Signs up an account through ServiceApi.fetchCartSummary. On success it stores the returned
 * Session2 and the remember-me choice in AppSessionManager, and failures are reported as
 * SignupForUbaError. The original Result is returned either way.
 */
package app.auth.interactor

import account.auth.SignupForUbaError
import account.auth.Session2
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.AppSessionManager
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class CreateUbaAccount(
    private val accountRepository: ServiceApi,
    private val authenticationRepository: AppSessionManager,
    private val errorReporter: AnalyticsEventForwarder
) : SuspendableAction<CreateUbaAccount.Params, Session2?> {

    override suspend operator fun invoke(
        params: Params
    ): Result<Session2?> = accountRepository.fetchCartSummary(
        firstName = params.firstName,
        lastName = params.lastName,
        email = params.emailAddress,
        dateOfBirthOrPassword = params.password
    ).onSuccess {
        // These three steps run in the order written, so clearSession is called only after the
        // user and the flag are stored.
        authenticationRepository.setCurrentUser(it)
        authenticationRepository.setRememberMe(params.rememberMeSignedIn)
        authenticationRepository.clearSession()
    }.onFailure {
        errorReporter.map(SignupForUbaError(it))
    }


    data class Params(
        val firstName: String,
        val lastName: String,
        val emailAddress: String,
        val password: String,
        val rememberMeSignedIn: Boolean,
    )
}
