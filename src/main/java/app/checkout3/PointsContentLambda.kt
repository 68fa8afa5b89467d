/*
 * Adapts CheckoutNavActions into a route lambda for the order confirmation screen.
 */
package app.checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.cart.compose.OrderConfirmationScreen

/**
 * Route composable that shows [OrderConfirmationScreen] with the
 * `showLogin` and `reloadCart` callbacks of [CheckoutNavActions].
 */
class PointsContentLambda(
    private val host: CheckoutNavActions,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The scope, back stack entry, composer and changed arguments go unused, and only the
        // host's showLogin and reloadCart are forwarded, so this route reads no navigation
        // arguments.
        OrderConfirmationScreen(
            showLogin = host.showLogin, reloadCart = host.reloadCart,
        )
    }
}
