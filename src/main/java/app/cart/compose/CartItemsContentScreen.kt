package app.cart.compose

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callenix.BottomSheetExplanation
import app.ui.showEmptyCart
import app.ui2.UIState
import cart.compose.CartActions
import cartlist.CartItemsList
import com.eldenex.feature.cart.viewmodel.CartViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Source form of the lowered CartItemsContent in CartItemsContent.kt: same layout, strings,
 * resources and callbacks. The cart body: the explanation sheet and the item list when the cart
 * has items, otherwise the empty-cart view. The item callbacks are created once per composition
 * (CartActions: checkout, the donation dialog, the rewards explanation).
 *
 * Left out of the lowered code, as nothing holds them: its
 * `if (summaryState.showCvvHint == true) LaunchedEffect(Unit) { CartContentLaunchedEffect(...) }`
 * (the lowered "summaryState" is this CartNavigation, which has no such flag) and the explanation
 * body `AppTheme.strings.explanationBody` handed to an ExplanationSheetAction (no such theme text
 * or action exists); the rewards explanation is RewardInfoAction, whose sheet shows its own text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CartItemsContent(
    cartState: CartViewModel.State.Success,
    context: Context,
    sheetState: ModalBottomSheetState,
    primaryText: MutableState<String>,
    secondaryText: MutableState<String>,
    promoLoading: Boolean,
    rewardLoading: Boolean,
    navigation: CartNavigation,
    event: UIState?,
    viewModel: CartViewModel,
    coroutineScope: CoroutineScope,
    cvvHint: MutableState<String>,
    hintSheetState: ModalBottomSheetState,
    cvvDialogShown: MutableState<Boolean>,
) {
    val cart = cartState.cart
    // A null cart and a cart with zero items both fall through to the empty-cart view.
    if (cart != null && cart.items.isNotEmpty()) {
        BottomSheetExplanation(sheetState, primaryText.value, secondaryText.value)
        val callbacks = remember {
            CartActions(
                viewModel,
                CartCheckoutAction(viewModel, coroutineScope, cvvHint, context, hintSheetState),
                SetFlagTrueAction(cvvDialogShown),
                RewardInfoAction(coroutineScope, primaryText, context, sheetState),
            )
        }
        CartItemsList(cartState, promoLoading, rewardLoading, callbacks, navigation, event)
    } else {
        showEmptyCart()
    }
}
