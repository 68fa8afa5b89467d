/*
 * Builds the app settings toggle screen as composable content for AppSettingsFragment. On each
 * composition it reads the observed credential state. When a state is present, it copies the
 * keep-logged-in flag and the stored biometric preference into the fragment's settingsChanged and
 * isSetupDone fields. It then renders AppSettingsToggles from those two fields and routes switch
 * changes to KeepLoggedInToggleHandler and FingerprintToggleHandler, which act on the same
 * fragment.
 */
package app.injection

import androidx.compose.runtime.Composer
import com.eldenex.android.more.AppSettingsFragment
import app.settings.model.AppSettingsState
import observers.StateObservers
import app.more.ui.AppSettingsToggles

class AppSettingsContent(private val fragment: AppSettingsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, params: Int) {
        // The body is skipped through skipToGroupEnd only when params masked with 0xb equal 2 and
        // the composer reports it may skip.
        if (((params and 0xb) != 2) || !composer.skipping) {
            val pushState =
                StateObservers.observe(fragment.viewModel.credentialState, composer).value
            // With a null state the two fields keep their previous values, so the toggles show
            // whatever was last stored.
            if (pushState != null) {
                fragment.settingsChanged = pushState.isKeepLoggedIn
                val creds = fragment.viewModel.fingerprintManager.getLoginCred()
                // Fingerprint shows as enabled only when saved credentials exist and ask for
                // biometrics; no credentials gives false.
                fragment.isSetupDone =
                    creds != null && creds.shouldUseBiometric &&
                        (fragment.viewModel.fingerprintManager.getLoginCred()?.shouldUseBiometric ?: false)
            }
            AppSettingsToggles(
                state = AppSettingsState(
                    keepLoggedIn = fragment.settingsChanged,
                    fingerprintEnabled = fragment.isSetupDone
                ),
                onKeepLoggedInChanged = KeepLoggedInToggleHandler(fragment),
                onFingerprintChanged = FingerprintToggleHandler(fragment),
                composer = composer,
                changed = 0, default = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
