/*
 * Each call launches SignInCoroutine in viewModelScope with the view model's stored userName and
 * the given password and flags, and returns at once; the work is cancelled when the view model is
 * cleared.
 */
package app.biometric

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import com.eldenex.feature.authentication.viewmodel.SignInCoroutine
import kotlinx.coroutines.launch

class PasswordSubmitHandler(
    private val viewModel: SignInPasswordViewModel
) : Function3<String, Boolean, Boolean, Unit> {
    override fun invoke(password: String, rememberMe: Boolean, biometricEnabled: Boolean) {
        viewModel.apply {
            viewModelScope.launch(
                block = { SignInCoroutine(this@apply, viewModel.userName, password, rememberMe, biometricEnabled).invoke() }
            )
        }
    }
}
