/*
 * Renders EditPaymentDetailsScreen for one route, passing the nav actions' reloadCart as its
 * place-order callback and backOrReturn as its change-payment callback.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import app.cart.compose.EditPaymentDetailsScreen

internal class ChangePaymentDestination(
    private val checkoutViewModel: CheckoutNavActions
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        EditPaymentDetailsScreen(viewPlaceOrder = checkoutViewModel.reloadCart, viewChangePayment = checkoutViewModel.backOrReturn)
    }
}
