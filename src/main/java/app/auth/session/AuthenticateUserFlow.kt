package app.auth.session

import com.adobe.marketing.mobile.d
import flowutil.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import usecase.invoke

/**
 * Emits nothing when no usable token arrives; otherwise emits Loading, then Success or AuthFailed.
 */
internal fun AuthenticateUserOnSessionUpdate.authenticateUser(userAction: SignupAction): Flow<AuthState> =
    flow {
        val sessionToken = when (userAction) {
            SignupAction.SIGN_IN -> dispatcher.toFlow().firstOrNull {
                !it?.token.isNullOrEmpty()
            }

            else -> {
                // For sign-up, a token equal to the stored session id is treated as stale and
                // skipped.
                val adobeSession =
                    accountManager.sessionStorage.observeSession().d()
                // Wait for a non-empty token that differs from the stored session id
                dispatcher.toFlow().firstOrNull {
                    // Tokens are logged only as a mask, never in plain text.
                    logger.println(
                        "Result SessionToken1 : ${it?.token?.let { "***" }}"
                    )
                    logger.println(
                        message = "Result SessionToken2 : ${adobeSession?.sessionId?.let { "***" }}",
                    )
                    !it?.token.isNullOrEmpty() && it?.token != adobeSession?.sessionId
                }
            }
        }

        // Stops silently when the dispatcher flow ends without a non-empty token.
        if (sessionToken == null || sessionToken.token.isEmpty()) return@flow

        emit(AuthState.Loading)

        val isFeatureAuthenticationSuccess =
            authRepository.invoke(SignInOrSignUpInApp.Params(sessionToken, userAction))

        if (isFeatureAuthenticationSuccess.isSuccess) {
            emit(AuthState.Success)
        } else {
            // Assumes a failed result always carries an exception.
            emit(
                AuthState.AuthFailed(isFeatureAuthenticationSuccess.exceptionOrNull()!!)
            )
        }
    }
