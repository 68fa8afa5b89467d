/*
 * Click handler for starting checkout: it calls the view model's checkout-start analytics
 * callback, then launches a coroutine in the given scope that runs CvvUsageTextJob with the info
 * text state, context and sheet state.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.eldenex.feature.cart.viewmodel.CartViewModel
import app.analytics.bridge.invokeWithUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartCheckoutAction(
    private val viewModel: CartViewModel,
    private val scope: CoroutineScope,
    private val infoState: MutableState<String>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        viewModel.checkoutStartAnalytics.invokeWithUnit()
        // The analytics call runs before launch, so it fires even if this scope is already
        // cancelled and the coroutine body never runs.
        scope.launch {
            CvvUsageTextJob(infoState, context, sheetState)
        }
    }
}
