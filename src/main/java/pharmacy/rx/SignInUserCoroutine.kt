package pharmacy.rx

import com.eldenex.logic.pharmacy.PasswordViewModel
import kotlinx.coroutines.flow.collectLatest
import state.ResultState

suspend fun SignInUserCoroutine(viewModel: PasswordViewModel) {
    // collectLatest cancels handling of a value when a newer one arrives.
    viewModel.passwordService.signInData(true)
        .collectLatest { value ->
            when (value) {
                is ResultState.Loading -> viewModel.loadingState.postValue(true)
                is ResultState.Success -> {
                    viewModel.loadingState.postValue(false)
                    viewModel.successLive.postValue(true)
                }
                is ResultState.Error -> {
                    viewModel.loadingState.postValue(false)
                    // Loading is cleared before the failure is posted.
                    viewModel.failure.postValue(value.throwable)
                }
            }
        }
}
