/*
 * Holds the pair state, the success UI state, the latest view event and the callbacks, so a
 * composable slot can render the details later.
 */
package app.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel.UiState
import event.ViewEvent
// Recomposes ProductDetailsContent with the captured arguments
class ProductDetailsContentLambda(
    @JvmField val pairState: MutableState<Pair<String, String>>,
    @JvmField val uiState: UiState.Success,
    @JvmField val state: ViewEvent?,
    @JvmField val callbacks: ProductDetailsActions?,
) : @Composable () -> Unit {
    /**
     * The override must be marked composable so that invoke can call a composable function.
     */
    @Composable
    override fun invoke() {
        ProductDetailsContent(pairState, uiState, state, callbacks)
    }
}
