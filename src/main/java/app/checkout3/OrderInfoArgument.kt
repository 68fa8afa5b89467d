/*
 * Gives the OrderInfo confirmation argument the custom OrderConfirmationInfoNavType, constructed
 * with false.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder

import cart.navtype.OrderConfirmationInfoNavType

internal object OrderInfoArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = OrderConfirmationInfoNavType(false)
    }
}
