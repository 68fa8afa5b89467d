/*
 * Builds a cold flow that waits for a session token, signs the user in or up with it, and reports
 * the outcome as AuthState values. For SIGN_IN it takes the first result with a non-empty
 * casToken. For other actions the token must also differ from the stored session id. If the token
 * stream completes without a match, the flow ends without emitting. Otherwise it emits Loading,
 * then Success or AuthFailed.
 */
package app.auth.session

import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction

internal fun AuthenticateUserOnSessionUpdate.authenticateUser(userAction: SignupAction): Flow<AuthState> =
    flow {
        val sessionToken = when (userAction) {
            SignupAction.SIGN_IN -> dispatcher.invokeWithUnit().firstOrNull {
                !it?.casToken.isNullOrEmpty()
            }

            else -> {
                // The stored session is read once with a blocking call before the token stream is
                // collected, so every comparison below uses that same id.
                val adobeSession =
                    accountManager.sessionStorage.getUserSession().blockingFirst()
                // Wait for a non-empty token that differs from the stored session id
                dispatcher.invokeWithUnit().firstOrNull {
                    // Both log lines print *** in place of a present value and null for an absent
                    // one.
                    logger.println(
                        "Result SessionToken1 : ${it?.casToken?.let { "***" }}"
                    )
                    logger.println(
                        msg = "Result SessionToken2 : ${adobeSession?.sessionId?.let { "***" }}",
                    )
                    !it?.casToken.isNullOrEmpty() && it?.casToken != adobeSession?.sessionId
                }
            }
        }

        // firstOrNull yields null when the token stream completes without a match.
        if (sessionToken == null || sessionToken.casToken.isEmpty()) return@flow

        emit(AuthState.Loading)

        val isFeatureAuthenticationSuccess =
            authRepository.invoke(SignInOrSignUpInApp.Params(sessionToken, userAction))

        if (isFeatureAuthenticationSuccess.isSuccess) {
            emit(AuthState.Success)
        } else {
            // A failed Result always carries an exception, so the !! holds on this branch.
            emit(
                AuthState.AuthFailed(isFeatureAuthenticationSuccess.exceptionOrNull()!!)
            )
        }
    }
