/*
 * Handles a PayPal approval callback that takes a token and a payer ID. It sets the view model's
 * state to Loading before starting the cart update.
 */
package app.cart.compose

import androidx.lifecycle.viewModelScope
import app.ui2.LoadState
import com.eldenex.feature.cart.viewmodel.PayPalViewModel
import com.eldenex.feature.cart.viewmodel.setPayPalOnCart
import kotlinx.coroutines.launch

internal class PayPalApprovalHandler(
    private val payPalViewModel: PayPalViewModel,
) : (String, String) -> Unit {
    override fun invoke(token: String, payerId: String) {
        // Show loading indicator
        payPalViewModel.state.value = LoadState.Loading

        // Running in viewModelScope ties the call to the view model's lifetime, so clearing the
        // view model cancels it.
        payPalViewModel.viewModelScope.launch {
            payPalViewModel.setPayPalOnCart(payerId, token)
        }
    }
}
