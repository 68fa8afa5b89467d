/*
 * Shows the family-member linking screen in one of two modes, picked from a flag in the entry's
 * saved state. Errors are routed to the reset-options callback and continuing is routed to
 * onContinue.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import passwordreset2.PasswordResetActions
import app.linkaccount.LinkFamilyMemberScreen
import signin.state.InfoSection

class RxLabelScreenComposable(private val state: PasswordResetActions, private val onContinue:()->Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // observeAsState yields null until the flag is set; only true selects RX_LABEL, while null
        // or false selects PATIENT_INFO, and a later change to the flag recomposes the screen.
        val isPrescriptionLabel = entry.savedStateHandle
            .getLiveData<Boolean>("SELECT_PRESCRIPTION_LABEL")
            .observeAsState().value
        LinkFamilyMemberScreen(
            type = if (isPrescriptionLabel == true) {
                InfoSection.RX_LABEL
            } else {
                InfoSection.PATIENT_INFO
            },
            onError = state.navigateToResetOptions,
            onNavigate = onContinue
        )
    }

}
