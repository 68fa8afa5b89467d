// Source form of the lowered RewardContentLambda in app/checkout3/RewardContentLambda.kt: same layout, strings, resources and callbacks. It is
// named as its caller (CheckoutNavGraph) calls it; the build leaves the lowered class out.
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.cart.compose.PayPalScreen

/**
 * The "paypal/{PayPalUrl}" route: [PayPalScreen], which goes on to place the order once PayPal approves, and
 * goes back (or closes the checkout) when it fails.
 */
internal class PaypalEntry(private val host: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        PayPalScreen(
            model = hiltViewModel(),
            placeOrder = host.placeOrder,
            onFailure = host.backOrReturn,
        )
    }
}
