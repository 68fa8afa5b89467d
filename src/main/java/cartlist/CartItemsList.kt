package cartlist

import androidx.compose.runtime.Composable
import app.cart.compose.CartNavigation
import app.ui2.UIState
import cart.compose.CartActions
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * The cart's list as the cart screen shows it: the item rows ([cart.compose.CartItemsList]); the
 * latest view model event goes to the rows, which follow their own item's progress in it.
 */
@Composable
fun CartItemsList(
    state: CartViewModel.State.Success,
    showPromoTag: Boolean,
    showDropdown: Boolean,
    actions: CartActions,
    navigation: CartNavigation,
    event: UIState?,
) {
    cart.compose.CartItemsList(state, actions, navigation, event as? CartViewModel.Event)
}
