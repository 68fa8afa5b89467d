/*
 * Collects the password service's sign-in stream and routes each Loading, Success or Error state
 * to the view model's loading, success and failure holders.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.PasswordViewModel
import kotlinx.coroutines.flow.collectLatest
import state.ResultState

suspend fun SignInUserCoroutine(viewModel: PasswordViewModel) {
    // collectLatest suspends until this stream completes, so the calling coroutine stays busy
    // while it runs.
    viewModel.passwordService.signInData(true)
        .collectLatest { value ->
            when (value) {
                is ResultState.Loading -> viewModel.loadingState.i(true)
                is ResultState.Success -> {
                    viewModel.loadingState.i(false)
                    viewModel.successLive.i(true)
                }
                is ResultState.Error -> {
                    viewModel.loadingState.i(false)
                    viewModel.failure.i(value.throwable)
                }
            }
        }
}
