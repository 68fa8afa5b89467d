package cartlist

import androidx.compose.runtime.Composable
import app.cart.compose.CartNavigation
import app.ui2.UIState
import cart.compose.CartActions
import cart.compose.CartContent
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * The cart's list as the cart screen shows it: the item rows ([cart.compose.CartItemsList]), then
 * the promo code, bonus cash and order summary section ([CartContent]). The latest view model
 * event goes to the rows, which follow their own item's progress in it; the two flags show the
 * promo code's and the bonus cash's spinners.
 */
@Composable
fun CartItemsList(
    state: CartViewModel.State.Success,
    promoLoading: Boolean,
    rewardLoading: Boolean,
    actions: CartActions,
    navigation: CartNavigation,
    event: UIState?,
) {
    cart.compose.CartItemsList(state, actions, navigation, event as? CartViewModel.Event) {
        CartContent(state, promoLoading, rewardLoading, actions, navigation)
    }
}
