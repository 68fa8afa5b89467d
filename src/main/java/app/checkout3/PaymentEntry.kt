// Source form of the lowered RewardListLambda in app/checkout3/RewardListLambda.kt: same layout, strings and resources. It is
// named as its caller (CheckoutNavGraph) calls it; the build leaves the lowered class out.
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.cart.compose.EditPaymentDetailsScreen

/**
 * The "payment" route: the card entry screen. Its second callback is the one a saved card answers (AddCardRequired,
 * as on the change-payment route), so a saved card goes on to the order review, as the first one does.
 */
internal class PaymentEntry(private val host: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        EditPaymentDetailsScreen(
            viewPlaceOrder = host.placeOrder,
            viewChangePayment = host.placeOrder,
        )
    }
}
