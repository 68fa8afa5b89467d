/*
 * Renders ShippingPolicyScreen for the shipping_policy route, as a singleton needing no nav
 * actions.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import app.checkout3.ShippingPolicyScreen

internal object ShippingPolicyDestination {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        ShippingPolicyScreen()
    }
}
