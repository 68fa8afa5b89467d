/*
 * Adapts CheckoutNavActions into the four-argument route lambda for the place-order screen,
 * passing the host's callbacks to PlaceOrderScreen unchanged.
 */
package app.checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.cart.compose.PlaceOrderScreen

/**
 * Route composable that shows [PlaceOrderScreen] with the callbacks of
 * [CheckoutNavActions]; the retry callback is remembered per host.
 */
class DetailsLambda(
    private val host: CheckoutNavActions,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Only onRetry is built here: remember keyed on host reuses one RetryLambda across
        // recompositions and makes a new one only when a different host is passed.
        PlaceOrderScreen(
            showLogin = host.showLogin, reloadCart = host.reloadCart,
            onNavigateToAddress = host.editShipping, onRetry = remember(host) { RetryLambda(host) },
            onNavigateToPayment = host.updatePayment,
            onNavigateToTerms = host.termsAndConditions,
            onPlaceOrder = host.orderConfirmation,
        )
    }
}
