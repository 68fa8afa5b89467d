/*
 * When invoked, starts two coroutines: one in the held scope that runs CartSheetEffectJob on the
 * sheet state, and one that runs PayPalTokenRoutine against the view model.
 */
package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.PayPalTokenRoutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CartLaunchAction  (
    private val scope:CoroutineScope,
    private val viewModel:CartViewModel,
    private val sheetState:ModalBottomSheetState
     ) : () -> Unit {
    override fun invoke() {
        scope.launch { CartSheetEffectJob(sheetState) }
        // Launched in viewModelScope rather than scope, so the routine's lifetime follows the view
        // model and not the caller's scope.
        viewModel.viewModelScope.launch {
            PayPalTokenRoutine(   viewModel ).execute()
        }
    }

}
