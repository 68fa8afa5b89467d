package app.injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.eldenex.android.more.AppSettingsFragment
import app.settings.model.AppSettingsState
import app.more.ui.AppSettingsToggles

/*
 * Source form of the Compose-compiler output in AppSettingsContent.kt, which the build leaves out.
 */

/**
 * Compose body for the app settings toggles, recomposed when the credential state changes.
 */
class AppSettingsContent(private val fragment: AppSettingsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            val pushState =
                fragment.viewModel.credentialState.collectAsState().value
            // Before the first credential state arrives, the toggles keep the fragment's earlier
            // values.
            if (pushState != null) {
                fragment.settingsChanged = pushState.isKeepLoggedIn
                val creds = fragment.viewModel.fingerprintManager.loginCred
                // Fingerprint shows as enabled only when stored login credentials exist and ask
                // for biometrics.
                fragment.isSetupDone =
                    creds != null && creds.shouldUseBiometric &&
                        (fragment.viewModel.fingerprintManager.loginCred?.shouldUseBiometric ?: false)
            }
            AppSettingsToggles(
                appSettingsState = AppSettingsState(
                    keepMeLoggedInState = fragment.settingsChanged,
                    biometricAuthState = fragment.isSetupDone
                ),
                onRememberMe = KeepLoggedInToggleHandler(fragment),
                onBiometric = FingerprintToggleHandler(fragment)
            )
        }
    }
}
