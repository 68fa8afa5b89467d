package signup

import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.auth.interactor.GetAuthStatus

/**
 * The sign-in or sign-up chain that the DI graph builds for the screens that can start it
 * (home, store details, store list, pharmacy password).
 */
class SignupFlow(
    val authorizeOrder: GetAuthStatus,
    val authEventHandler: AuthEventHandler,
    val signInOrSignUpInApp: SignInOrSignUpInApp,
)
