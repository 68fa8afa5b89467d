/*
 * Looks up quick sign-in options for a username. It sends an idle event first, then a success
 * wrapping the result or a failure wrapping the throwable.
 */
package signin

import com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel
import usecase.invokeWithInput

suspend fun GuestSignInViewModel.QuickSignInOptionsJob(username: String) {
    events.send(QuickSignInOptionsResult.QuickSignInOptionsIdle)
    repository.invokeWithInput(username).onSuccess {
        events.send(QuickSignInOptionsResult.QuickSignInOptionsSuccess(it))
    }.onFailure {
        events.send(QuickSignInOptionsResult.QuickSignInOptionsFailure(it))
    }
}
