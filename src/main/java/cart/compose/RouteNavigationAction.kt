/*
 * Chooses the toolbar click target from the live route state each time it is invoked. The
 * confirmation route closes, an unmapped card on update_payment returns to cart, and everything
 * else navigates back.
 */
package cart.compose

import androidx.compose.runtime.MutableState

/** Toolbar navigation click handler whose target depends on the current route. */
class RouteNavigationAction(val route: MutableState<String>, val onOrderConfirmed: () -> Unit, val isCardUnmappedFromCart: MutableState<Boolean>, val onCardUnmapped: () -> Unit, val onNavigateBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (route.value == "checkout/confirmation/{OrderNumber}/{OrderInfo}") {
            onOrderConfirmed()
        } else if (route.value == "update_payment?IS_FROM_CART={IS_FROM_CART}" && isCardUnmappedFromCart.value) {
            onCardUnmapped()
        } else {
            onNavigateBack()
        }
    }
}
