package cartlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.cart.compose.CartNavigation
import app.ui2.UIState
import cart.compose.CartActions
import cart.compose.CartContent
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * The cart's list as the cart screen shows it: the item rows ([cart.compose.CartItemsList]), then
 * the promo code, bonus cash and order summary section ([CartContent]) and the Checkout button
 * ([CartActions.checkout]: the payment methods sheet, the way on to checkout). The latest view model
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
        PrimaryButton(
            Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
            resource = PrimaryButtonRes(R.string.checkout),
            onClick = actions.checkout,
        )
    }
}
