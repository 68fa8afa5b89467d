/*
 * Fires an auth event with the given intent and a rewards intention, then waits for the first
 * session with a non-empty token and signs it in. Loading is emitted, then ResultFailed on error
 * or LoginSuccess carrying the wellness flag. A user not yet enrolled is passed to callAddRewards
 * with its own token excluded, so a later, different session is awaited.
 */
package app.rewards.bonuscash

import account.auth.AuthIntent
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import usecase.invokeWithInput
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AddRewardsAccount.addRewardsResult(
    authIntent: AuthIntent,
): Flow<AddRewardsState> = flow {
    val rewardsConfig = this@addRewardsResult.rewardsConfig
    rewardsConfig.invokeWith(AuthEventHandler.AuthParams(authIntent, userIntentions = "rewards"))

    val authStatus = flowProvider.invokeWithUnit()
    // If no such session arrives, the flow completes without emitting anything.
    val signedUser = authStatus
        .firstOrNull { !it?.casToken.isNullOrEmpty() }
        ?.takeIf { it.casToken.isNotEmpty() } ?: return@flow

    emit(AddRewardsState.Loading(true))

    val signResult = authRepository.invokeWithInput(
        SignInOrSignUpInApp.Params(signedUser, SignupAction.SIGN_IN),
    ).exceptionOrNull()

    if (signResult != null) {
        emit(AddRewardsState.ResultFailed(signResult))
        return@flow
    }
    emit(AddRewardsState.LoginSuccess(signedUser.isEnrolledInWellness))
    if (!signedUser.isEnrolledInWellness) {
        callAddRewards(
            signedUser.casToken,
            SignupAction.ADD_REWARDS,
        )
    }
}
