package app.cart.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * Hides the sheet and navigates to address selection at the same time; navigation does not wait
 * for the hide.
 */
class CartAddressSelectAction(
    private val scope: CoroutineScope,
    private val nav: CartNavigation,
    private val content: CartViewModel.State.Content,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { CartContentSheetJob(sheetState) }
        // Throws if the content has no cart; callers must only offer this action once a cart is
        // loaded.
        val cart = content.cart!!
        nav.onAddressSelected(cart, content.itemIds)
    }
}
