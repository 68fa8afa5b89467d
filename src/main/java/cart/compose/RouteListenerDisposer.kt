package cart.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

/** Takes the toolbar's [RouteChangedListener] off the NavController when the scaffold leaves the composition. */
class RouteListenerDisposer(
    private val navController: NavController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
