package app.account2

import app.analytics.bridge.invokeWithUnit
import app.loyalty.OnPreferenceFetched
import com.eldenex.logic.profile.SettingsDetailViewModel

class UpdateBiometricCoroutine(private val viewModel: SettingsDetailViewModel) {
    suspend operator fun invoke() {
        // Each emission updates the credential state. A null preference means biometrics are
        // disallowed.
        viewModel.storeLookup.invokeWithUnit().collect {
            viewModel.credentialState.value = OnPreferenceFetched(
                isFingerPrint = it?.isBiometricEnabled ?: false,
                isKeepLoggedIn = viewModel.authRepository.isSessionValid()
            )
        }
    }
}
