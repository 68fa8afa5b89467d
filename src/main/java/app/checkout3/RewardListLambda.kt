package app.checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.cart.compose.EditPaymentDetailsScreen

/**
 * Route composable that shows [EditPaymentDetailsScreen] with the
 * `placeOrder` callback of [CheckoutNavActions]; adding a new payment
 * is the no-op [EmptyLambda].
 */
class RewardListLambda(
    private val host: CheckoutNavActions,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Adding a new payment goes to EmptyLambda, so only placing an order leaves this screen
     * through the host.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        EditPaymentDetailsScreen(
            onPlaceOrder = host.placeOrder, onAddNewPayment = EmptyLambda,
        )
    }
}
