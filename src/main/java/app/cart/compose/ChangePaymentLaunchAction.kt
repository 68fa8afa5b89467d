/*
 * Click handler that launches PayPalTokenRoutine2 for the given view model in viewModelScope, so
 * the routine runs as a coroutine that is cancelled when the view model is cleared.
 */
package app.cart.compose

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.feature.cart.viewmodel.PayPalTokenRoutine2
import kotlinx.coroutines.launch

@Suppress("ParameterNaming")
internal class ChangePaymentLaunchAction(
    private val viewModel: ChangePaymentViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.viewModelScope.launch(
            block = { PayPalTokenRoutine2(viewModel)() }
        )
    }
}
