/*
 * Shows the shipping details screen for the edit_shipping route, linking its policy link to
 * shippingPolicy and its checkout callback to a ReturnOnCardSelection remembered per nav actions
 * instance.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import app.cart.compose.ShippingDetailsScreen

internal class EditShippingDestination(
    private val checkoutViewModel: CheckoutNavActions
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        ShippingDetailsScreen(
            viewShippingPolicy = checkoutViewModel.shippingPolicy,
            checkout = remember(checkoutViewModel) {
                ReturnOnCardSelection(checkoutViewModel)
            }
        )
    }
}
