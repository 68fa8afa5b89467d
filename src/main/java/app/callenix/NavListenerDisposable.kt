/*
 * Removes a destination listener from its NavController when the owning DisposableEffect is
 * disposed.
 */
package app.callenix

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener

/**
 * It holds both references so dispose removes exactly the listener that was added.
 */
class NavListenerDisposable(private val navController: NavController, private val listener: OnDestinationChangedListener) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
