// Source form of the lowered RewardListLambda in app/checkout3/RewardListLambda.kt: same layout, strings, resources and callbacks. It is
// named as its caller (CheckoutNavGraph) calls it; the build leaves the lowered class out.
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.cart.compose.EditPaymentDetailsScreen

/**
 * The "payment" route: the card entry screen, which goes on to place the order; its change-payment callback is
 * the no-op [EmptyLambda].
 */
internal class PaymentEntry(private val host: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        EditPaymentDetailsScreen(
            viewPlaceOrder = host.placeOrder,
            viewChangePayment = EmptyLambda,
        )
    }
}
