/*
 * Click handler for choosing a payment method while the cart is in its Success state. When a cart
 * is present, it sends two analytics events and then takes one of three paths: load saved cards
 * when a session exists, run the shipping method routine when shipping info is missing but an
 * address exists and card entry isn't required, or go straight to checkout. The bottom sheet is
 * hidden after any of these paths. With a null cart, nothing happens at all.
 */
package app.cart.compose

import analytics2.AnalyticsEvent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.savedCardDetailsCoroutine
import com.eldenex.feature.cart.viewmodel.ShippingMethodRoutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment2.PaymentMethod
import app.analytics.bridge.invokeWith
import util.eventsOf

@OptIn(ExperimentalMaterialApi::class)
class PaymentMethodClickAction(
    private val selectedPaymentMethod : CartViewModel.State.Success   , private val viewModel: CartViewModel,
    private val onPaymentSelected: CartNavigation, private val scope: CoroutineScope,
     private val sheetState: ModalBottomSheetState
       ) : () -> Unit {
    override  operator fun invoke() {
        // A null cart skips analytics, navigation and hiding the sheet.
        selectedPaymentMethod.cart?.let {
            viewModel.checkoutPaymentAnalytics.invokeWith(PaymentMethod.AUTHORIZE_NET)
            viewModel.aepEventForwarder.invokeWith(
                AnalyticsEvent(
                    "linktracking",
                    hashMapOf(Pair("eVar7", "payment method click|payment method|cart")),
                    eventsOf("event64"),
                )
            )


            // A signed-in customer's saved cards take priority over the shipping checks below.
            if (selectedPaymentMethod.session != null) {
                // Runs in viewModelScope, so the saved card load does not depend on the caller's
                // scope.
                viewModel.viewModelScope.launch { viewModel.savedCardDetailsCoroutine() }
            } else if (it.shippingInfo == null && it.shippingAddress != null && !it.isCardEntryRequired()) {
                // Example: no shippingInfo, an address set and no card entry required leads here,
                // while a missing address falls through to checkout.
                viewModel.viewModelScope.launch { ShippingMethodRoutine(   viewModel).execute()  }
            } else {
                // Here session is always null, so the second argument is always false.
                onPaymentSelected.checkout(
                    it, selectedPaymentMethod.session != null, false, null,
                )
            }
            // Reached after any branch. The first two only launch coroutines, so hiding starts
            // without waiting for them to finish.
            scope.launch { CartSheetJob(sheetState) }
        }
    }

}
