// Source form of the lowered PointsContentLambda in app/checkout3/PointsContentLambda.kt: same layout, strings, resources and callbacks. It is
// named as its caller (CheckoutNavGraph) calls it; the build leaves the lowered class out.
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.cart.compose.OrderConfirmationScreen

/**
 * The "checkout/confirmation/{OrderNumber}/{OrderInfo}" route: [OrderConfirmationScreen] with the host's
 * sign-in and rewards sign-up callbacks (its view model reads the route's arguments).
 */
internal class OrderConfirmationEntry(private val host: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        OrderConfirmationScreen(
            login = host.showLogin,
            enrollInWellness = host.reloadCart,
        )
    }
}
