/*
 * Shows the success content for its destination and passes onDone through as the callback that
 * showSuccess receives.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.signin2.showSuccess

class CongratulationComposable(private val onDone: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        showSuccess(onDone)
    }
}
