/*
 * Shows the change-payment screen for the update_payment route. It feeds the screen a Hilt view
 * model, any card status observed under EDIT_CARD_STATUS in the entry's saved state, and the
 * shared processing flag. Card edits go through editPayment and PayPal through paypal. Adding a
 * card goes through PaymentStatusCallback, which opens change_payment with "Y".
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import app.message.CardStatus

import app.cart.compose.ChangePaymentScreen

internal class PaymentDestination(
    private val checkoutViewModel: CheckoutNavActions,
    private val processingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // This is null when the bundle is missing, and only an explicit true selects placeOrder
        // below.
        val isFromCart = navBackStackEntry.arguments?.getBoolean("IS_FROM_CART")
        // Because this is observed live data, a status set later on this entry recomposes the
        // screen with it. It stays null until one is set.
        val cardStatus = navBackStackEntry.savedStateHandle
            .getLiveData<CardStatus>("EDIT_CARD_STATUS")
            .observeAsState()
            .value
        // Coming from the cart, the chosen card goes on to the order review rather than a plain back or
        // return.
        ChangePaymentScreen(
            model = hiltViewModel(),
            initialCardStatus = cardStatus,
            isCardUnMappedFromCart = processingState,
            actions = checkoutViewModel.paypal,
            editCreditCard = checkoutViewModel.editPayment,
            onSuccess = (if(isFromCart == true) checkoutViewModel.placeOrder else checkoutViewModel.backOrReturn),
            addNewCreditCard = remember(checkoutViewModel) {
                PaymentStatusCallback(checkoutViewModel)
            }
        )
    }
}
