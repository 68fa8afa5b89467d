/*
 * Effect cleanup that unregisters a NavDestinationListener from the fragment's current
 * navController when its DisposableEffect is disposed.
 */
package app.sheet

import androidx.compose.runtime.DisposableEffectResult

class NavListenerDisposable(
    private val fragment: NavFragment,
    private val listener: NavDestinationListener,
) : DisposableEffectResult {

    override fun dispose() {
        fragment.navController.removeOnDestinationChangedListener(listener)
    }

}
