/*
 * Removes the given destination-changed listener from the NavController when the DisposableEffect
 * that returned it leaves composition.
 */
package app.nav

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class NavListenerDisposable (
    private val navController: NavController,
    private val listener: NavController.OnDestinationChangedListener

): DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
