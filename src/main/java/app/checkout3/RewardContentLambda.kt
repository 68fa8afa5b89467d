package app.checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.cart.compose.PayPalScreen

/**
 * Route composable that shows [PayPalScreen] with the `placeOrder`
 * and `backOrReturn` callbacks of [CheckoutNavActions].
 */
class RewardContentLambda(
    private val host: CheckoutNavActions,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * No route arguments are read, so this screen always gets the same two host callbacks,
     * whichever entry is showing.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        PayPalScreen(
            onPlaceOrder = host.placeOrder, onBack = host.backOrReturn,
        )
    }
}
