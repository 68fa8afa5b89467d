/*
 * Acts as a password callback: it builds BiometricCredentials from the view model's username and
 * useBiometric flag with biometrics enabled, passes them to the repository's map, then calls
 * onSuccess.
 */
package app.biometric

import account.auth.BiometricCredentials
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel

class FingerPrintSubmitAction(
    private val viewModel: FingerPrintSetupViewModel,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(password: String) {
        val username = viewModel.username
        viewModel.repository.map(
            BiometricCredentials(
                username = username,
                password = password,
                isBiometricEnabled = true,
                useBiometricCheckEnabled = viewModel.useBiometric
            )
        )
        onSuccess()
    }
}
