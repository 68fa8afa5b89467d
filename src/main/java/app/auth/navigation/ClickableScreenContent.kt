/*
 * Supplies a navigation destination's content by calling BiometricSignInScreen and forwarding its
 * click to the stored callback.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.biometric.BiometricSignInScreen

class ClickableScreenContent(private val onClick: () -> Unit) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The wrapping lambda calls onClick each time the screen fires it, and every invoke argument
     * is ignored.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) = BiometricSignInScreen(onClick = { onClick() })
}
