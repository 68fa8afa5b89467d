/*
 * Supplies a destination's content by calling ConnectPharmacyScreen. The optional bundle and the
 * route pass through unchanged, and navigation to the reset options comes from the
 * PasswordResetActions holder.
 */
package app.auth.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.biometric.ConnectPharmacyScreen
import passwordreset2.PasswordResetActions

class SavedStateScreenContent(
    private val bundle: Bundle?,
    private val state: PasswordResetActions,
    private val onBack: () -> Unit,
    private val onReset: () -> Unit,
    private val route: String
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The bundle may be null and is forwarded as is; back and reset events go to the stored
     * callbacks.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) = ConnectPharmacyScreen(
        bundle = bundle,
        onNavigate = state.navigateToResetOptions,
        onBack = onBack,
        onReset = { onReset() },
        route = route
    )
}
