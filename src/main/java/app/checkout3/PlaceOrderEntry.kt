// Source form of the lowered DetailsLambda in app/checkout3/DetailsLambda.kt: same layout, strings, resources and callbacks. It is
// named as its caller (CheckoutNavGraph) calls it; the build leaves the lowered class out.
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.cart.compose.PlaceOrderScreen

/**
 * The "place_order" route: [PlaceOrderScreen] with the host's callbacks; the retry callback (change payment
 * with "N") is remembered per host.
 */
internal class PlaceOrderEntry(private val host: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        PlaceOrderScreen(
            login = host.showLogin,
            enrollInWellness = host.reloadCart,
            editShipping = host.editShipping,
            changePayment = remember(host) { RetryLambda(host) },
            updatePayment = host.updatePayment,
            viewTermsAndConditions = host.termsAndConditions,
            viewOrderConfirmation = host.orderConfirmation,
        )
    }
}
