/*
 * Fires an auth event asking for wellness signup, then waits on the auth status flow for a session
 * whose token is new and non-empty. Only a user enrolled in wellness goes on to sign-in. Loading
 * is emitted first, then Idle or ResultFailed.
 */
package app.rewards.bonuscash

import account.auth.AuthIntent
import app.auth.interactor.GetAuthStatus
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import usecase.invokeWithInput
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AddRewardsAccount(
    val flowProvider: GetAuthStatus,
    val rewardsConfig: AuthEventHandler,
    val authRepository: SignInOrSignUpInApp,
) {

    fun addRewardsForAuthenticatedUser(
        casToken: String,
        authFlow: SignupAction = SignupAction.SIGN_IN,
    ): Flow<AddRewardsState> = flow {
        // Nothing runs until the flow is collected, and each collection repeats the auth event and
        // the wait.
        callAddRewards(casToken, authFlow)
    }

    // Waits for a session with a token other than the existing one and signs it in when it is enrolled in wellness.
    suspend fun FlowCollector<AddRewardsState>.callAddRewards(
        existingCasToken: String,
        authFlow: SignupAction,
    ) {
        rewardsConfig.invokeWith(AuthEventHandler.AuthParams(AuthIntent.SHOW_WELLNESS_SIGNUP))
        // If the status flow ends with no matching session, or the user is not enrolled, nothing
        // is emitted and the flow simply completes.
        flowProvider.invokeWithUnit()
            .firstOrNull { !it?.casToken.isNullOrEmpty() && it?.casToken != existingCasToken }
            ?.takeIf { it.casToken.isNotEmpty() && it.isEnrolledInWellness }
            ?.also { authenticatedUser ->
                emit(AddRewardsState.Loading(true))
                // A failed sign-in emits ResultFailed with its exception, while success emits Idle
                // to end the loading state.
                authRepository.invokeWithInput(SignInOrSignUpInApp.Params(authenticatedUser, authFlow))
                    .exceptionOrNull()
                    ?.also { emit(AddRewardsState.ResultFailed(it)) }
                    ?: emit(AddRewardsState.Idle)
            }
    }
}
