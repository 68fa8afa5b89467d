package app.cart.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * Hides the sheet and starts Google Pay with the cart at the same time; Google Pay does not wait
 * for the hide.
 */
class CartAddressSelectAction(
    private val scope: CoroutineScope,
    private val nav: CartNavigation,
    private val content: CartViewModel.State.Success,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { CartContentSheetJob(sheetState) }
        // Throws if the content has no cart; callers must only offer this action once a cart is
        // loaded.
        val cart = content.cart!!
        nav.googlePay(cart, content.allowedCardTypes)
    }
}
