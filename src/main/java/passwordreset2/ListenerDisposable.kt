/*
 * Removes a destination-changed listener from its NavController when a Compose disposable effect
 * is disposed, ending that listener's subscription.
 */
package passwordreset2

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

internal class ListenerDisposable(
	private val navController: NavController,
	private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
	override fun dispose() {
		navController.removeOnDestinationChangedListener(listener)
	}
}
