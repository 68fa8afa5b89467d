package app.biometric

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import com.eldenex.feature.authentication.viewmodel.PasswordResetOptionsCoroutine
import kotlinx.coroutines.launch

/**
 * Starts fetching password reset options in the view model's scope.
 */
class UsernameSubmitHandler(
    private val viewModel: SignInPasswordViewModel
) : (String) -> Unit {
    override fun invoke(username: String) {
        // The options are requested for the username held by the view model, not the passed value.
        viewModel.apply {
            // The launched work is cancelled with the view model's scope.
            viewModelScope.launch(block = { PasswordResetOptionsCoroutine(this@apply, viewModel.userName)() })
        }
    }
}
