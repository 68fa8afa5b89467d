package app.rewards.bonuscash

import account.auth.AuthIntent
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import core.usecase.invokeWithInput
import core.usecase.invokeWithoutInput
import flows.firstMatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.invokeCatching

fun AddRewardsAccount.addRewardsResult(
    authIntent: AuthIntent,
): Flow<AddRewardsState> = flow {
    val rewardsConfig = this@addRewardsResult.rewardsConfig
    // Tagged with source "rewards" so the auth handler can tell where the request came from.
    rewardsConfig.invokeWithInput(AuthEventHandler.AuthParams(authIntent, source = "rewards"))

    val authStatus = flowProvider.invokeWithoutInput()
    // The flow ends silently, emitting nothing, when no session with a non-empty token ever
    // arrives.
    val signedUser = authStatus
        .firstMatching { !it?.casToken.isNullOrEmpty() }
        ?.takeIf { it.casToken.isNotEmpty() } ?: return@flow

    emit(AddRewardsState.Loading(true))

    val signResult = authRepository.invokeCatching(
        SignInOrSignUpInApp.Params(signedUser, SignupAction.SIGN_IN),
    ).exceptionOrNull()

    if (signResult != null) {
        emit(AddRewardsState.ResultFailed(signResult))
        return@flow
    }
    // LoginSuccess is emitted even for non-enrolled users, before the add-rewards step below
    // starts.
    emit(AddRewardsState.LoginSuccess(signedUser.isEnrolledInWellness))
    if (!signedUser.isEnrolledInWellness) {
        // Passing the current token makes callAddRewards wait for a different, newer session.
        callAddRewards(
            signedUser.casToken,
            SignupAction.ADD_REWARDS,
        )
    }
}
