/*
 * Shows the shipping details screen for the shipping route. It passes a CardSelectionHandler built
 * from the nav actions, the saved-cards flag and the card details read from the route arguments.
 */
package app.checkout3

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.eldenex.feature.cart.navigation.navtype.CardDetails

import app.cart.compose.ShippingDetailsScreen

internal class ShippingRoute(private val checkoutViewModel: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val isSavedCardsAvailable = navBackStackEntry.arguments?.getBoolean("IS_SAVED_CARDS_AVAILABLE") ?: false

        val cardInfo: CardDetails? =
            navBackStackEntry.arguments?.let {
                // From Android 13 (API 33) the typed getParcelable overload is used, and older
                // releases fall back to the untyped one, deprecated at API 33. Either returns null
                // when no card was passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("CARD_INFO", CardDetails::class.java)
                } else {
                    it.getParcelable<CardDetails>("CARD_INFO")
                }
            }

        // The policy link opens the shipping policy, while the checkout callback gets the
        // flag and card read from the arguments.
        ShippingDetailsScreen(
            checkout = CardSelectionHandler(
                checkoutViewModel,
                isSavedCardsAvailable,
                cardInfo
            ), viewShippingPolicy = checkoutViewModel.shippingPolicy
        )
    }
}
