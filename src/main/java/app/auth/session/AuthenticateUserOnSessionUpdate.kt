/*
 * Groups the sign-up repository, auth-status source and account manager that authenticateUser
 * reads, plus a debug logger.
 */
package app.auth.session

import app.account2.AccountManager
import app.auth.interactor.GetAuthStatus
import app.core.DebugLog
import app.signup.SignInOrSignUpInApp

class AuthenticateUserOnSessionUpdate(
    val authRepository: SignInOrSignUpInApp,
    val dispatcher: GetAuthStatus,
    val accountManager: AccountManager
) {
    val logger = DebugLog()
}
