/*
 * Shows the cart screen for the cart route, reading a one-shot delete-card flag from the back
 * stack entry's saved state and wiring the cart's callbacks to nav actions. A Google Pay activity
 * launcher is registered here, so a successful payment result reloads the cart through
 * GooglePayResultHandler. GooglePayLauncher builds the launch intent from the cart total.
 */
package app.checkout3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry

import app.cart.compose.CartNavigation
import app.cart.compose.CartScreen

internal class DeleteCardDestination(private val checkoutViewModel: CheckoutNavActions) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The flag is reset right away so it is only picked up once
        val isDeleteCard = navBackStackEntry.savedStateHandle
            .getLiveData("IS_DELETE_CARD", false)
            .observeAsState()
            .also { navBackStackEntry.savedStateHandle.set("IS_DELETE_CARD", false) }

        val context = LocalContext.current
        val googleInventory = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(checkoutViewModel) { GooglePayResultHandler(checkoutViewModel) }
        )
        // The navigation bundle is remembered with no keys, so it keeps the delete-card value and
        // context from the first composition. A later flag change does not rebuild it.
        val cardLambda = remember {
            CartNavigation(
                isFromDeleteCard = isDeleteCard.value,
                checkout = checkoutViewModel.cartStateHandler,
                viewProduct = checkoutViewModel.changePayment,
                paypal = checkoutViewModel.paypal,
                googlePay = GooglePayLauncher(
                    googleInventory,
                    context = context
                ),
                login = checkoutViewModel.showLogin,
                enrollInWellness = checkoutViewModel.updatePayment
            )
        }

        CartScreen(cartNavigation = cardLambda)
    }
}
