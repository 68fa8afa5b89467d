/*
 * Waits for a session that carries a user name from the promotions flow, then signs in with it on
 * the model's dispatcher. It sets isLoading before the call and clears it afterwards. On a true
 * result, unreadCount receives the requestId given at construction; on a failure, the exception is
 * published to sessionError.
 */
package app.settings.coroutines

import app.dialog.DialogUtils
import app.signup.SignInOrSignUpInApp
import app.signup.SignupAction
import com.eldenex.logic.more.MoreViewModel
import core.usecase.SuspendableUseCaseKt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import account.auth.Session2

class UpdateLoginResultCoroutine(
    private val model: MoreViewModel,
    private val requestId: Int
) {

    suspend fun run() {
        // waits for the first session that carries a user name
        val loginCred = DialogUtils.invokeWithUnit(model.promotions)
            .first { !it?.username.isNullOrEmpty() }
        model.logger.d("Result ", " Session Observed More screen")
        if (loginCred != null && loginCred.username.isNotEmpty()) {
            model.isLoading.value = true
            // The sign-in use case runs on model.dispatcher rather than on the caller's context.
            withContext(model.dispatcher) {
                updateLoginResultInner(loginCred)
            }
        }
    }

    private suspend fun updateLoginResultInner(loginCred: Session2) {
        val result = SuspendableUseCaseKt.invoke(
            model.signInOrSignUp,
            SignInOrSignUpInApp.Param(loginCred, SignupAction.SIGN_IN)
        )
        if (result.isFailure) {
            onUpdateSessionFailed(result)
            return
        }
        // A false or null success still clears isLoading but leaves unreadCount unchanged.
        val loginSuccess = result.getOrNull()
        model.logger.d("Result", "Loylty api")
        model.isLoading.value = false
        if (loginSuccess == true) {
            model.unreadCount.value = (requestId)
        }
    }

    private fun onUpdateSessionFailed(result: Result<Boolean>) {
        // A failure that carries no exception is reported as a plain Exception.
        val exception = result.exceptionOrNull() ?: Exception()
        model.isLoading.value = false
        model.sessionError.value = exception
    }
}
