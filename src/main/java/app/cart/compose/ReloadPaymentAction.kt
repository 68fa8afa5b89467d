/*
 * Callable that reloads the customer's cards through ChangePaymentViewModel.
 */
package app.cart.compose

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import kotlinx.coroutines.launch

/**
 * Action that starts loading the customer's cards.
 */
class ReloadPaymentAction(private val viewModel: ChangePaymentViewModel) : () -> Unit {
    override fun invoke() {
        // Launched in the view model's scope, so invoke returns before loading finishes.
        viewModel.viewModelScope.launch { viewModel.loadCustomerCards() }
    }
}
