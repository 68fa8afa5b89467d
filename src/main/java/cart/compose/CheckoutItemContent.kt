package cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cart.compose.CartNavigation
import app.cart2.CartItem
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * One cart row of [CartItemsList]: the item with its quantity controls. Remove asks first (the
 * row shows "item removed" with undo for five seconds, then [CartItemDeleteEffect] removes it);
 * the row's spinner follows the view model's events for this item.
 */
@Composable
fun CheckoutItemContent(
    item: CartItem,
    state: CartViewModel.State.Success,
    actions: CartActions,
    effect: CartViewModel.Event?,
    navigation: CartNavigation,
) {
    val showDeleteConfirm = remember(item.uid) { mutableStateOf(false) }
    val isLoading = remember(item.uid) { mutableStateOf(false) }
    CartItemsSection(item, showDeleteConfirm, isLoading, actions, effect)
    CartItemRow(
        state = ProductState(
            item = item,
            shippingAvailabilityOptions = state.shippingAvailabilityOptions,
            deliveryMethod = state.deliveryMethod,
            saveForLaterEnabled = state.featureFlags[FeatureFlag.SHOW_SAVE_FOR_LATER] == true,
            isLoading = isLoading.value,
            isDeleting = showDeleteConfirm.value,
        ),
        actions = ProductActions(
            onSelected = SelectItemAction(navigation, item),
            onQuantityChanged = QuantityChangedHandler(actions, item),
            onDeleteClicked = MarkDeletingAction(showDeleteConfirm),
            onCancelDeleteClicked = ResetFlagAction(showDeleteConfirm),
        ),
    )
}
