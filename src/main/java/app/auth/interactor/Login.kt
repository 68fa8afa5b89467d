package app.auth.interactor

import account.auth.Credentials
import account.auth.Session2
import account.auth.SignInError
import app.analytics.bridge.AnalyticsEventForwarder
import app.remote.AppSessionManager
import core.usecase.SuspendableAction

/**
 * Signs in with credentials and stores the remember-me choice on success.
 */
class Login(
    private val authRepository: AppSessionManager,
    private val errorLogger: AnalyticsEventForwarder
) : SuspendableAction<Login.Params, Session2> {

    data class Params(val credentials: Credentials, val rememberMeSignedIn: Boolean)

    /**
     * The remember-me flag is saved only after a successful request, so a failed sign-in leaves
     * the earlier setting in place.
     */
    override suspend operator fun invoke(params: Params): Result<Session2> {
        return authRepository.performRequest(params.credentials).onSuccess {
            // The new session becomes the current user, as CreateUbaAccount does for a new
            // account: isLoggedIn() reads it, and the sign-in that waits on the current user flow
            // (AuthenticateUserOnSessionUpdate) takes its token from there.
            authRepository.setCurrentUser(it)
            authRepository.setRememberMe(params.rememberMeSignedIn)
        }.onFailure {
            // Only failures are logged; success emits no event here.
            errorLogger.map(SignInError(it))
        }
    }
}
