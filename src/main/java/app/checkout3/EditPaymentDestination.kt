/*
 * Shows the payment details screen for the edit_payment route. Saving returns through
 * editCardResult, while the delete callback depends on IS_SINGLE_CARD.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import app.cart.compose.PaymentDetailsScreen

internal class EditPaymentDestination(
    private val checkoutViewModel: CheckoutNavActions
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A missing bundle yields false, and getBoolean also gives false when the key is absent.
        val isSingleCard = navBackStackEntry.arguments?.getBoolean("IS_SINGLE_CARD") ?: false

        PaymentDetailsScreen(
            backToChangePayment = checkoutViewModel.editCardResult,
            deleteCard = remember(isSingleCard,checkoutViewModel) {
                SingleCardSelectionHandler(isSingleCard, checkoutViewModel)
            }
        )
    }

}
