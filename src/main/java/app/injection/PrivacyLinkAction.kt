/*
 * Chooses between a session check and a fresh verification on the privacy view model.
 */
package app.injection

import androidx.lifecycle.viewModelScope
import app.push.EcidLinkStatus
import app.settings.coroutines.EcidVerificationCoroutine
import com.eldenex.android.more.PrivacyFragment
import kotlinx.coroutines.launch

/** Checks the session when already linked, otherwise shows loading and starts the verification */
class PrivacyLinkAction(private val fragment: PrivacyFragment) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel

        // The session is checked only when ajo is enabled and the repository reports
        // ALREADY_LINKED. If ajo is disabled, verification always runs.
        if (model.ajoEnabled &&
            model.ajoRepository.getConfig() == EcidLinkStatus.ALREADY_LINKED
        ) {
            model.checkSession()
        } else {
            // Loading is set before the verification coroutine starts in the view model's scope.
            model.loading.value = true
            model.viewModelScope.launch { EcidVerificationCoroutine(model).run() }
        }
    }
}
