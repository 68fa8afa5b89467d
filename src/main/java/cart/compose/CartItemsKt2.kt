/*
 * Renders the cart's items in a lazy list and ties each row to two side effects. A pending delete
 * runs only if its confirmation is still set after a five-second wait. View-model events whose uid
 * matches the row turn its loading flag on or off.
 */
package cart.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.cart.compose.CartNavigation
import app.cart2.CartItem
import com.eldenex.feature.cart.viewmodel.CartViewModel
import kotlinx.coroutines.delay

/**
 * Restarts with each new event; only events carrying this row's uid change its flag, so updates to
 * other items leave it untouched.
 */
@Composable
fun CartItemActionEffect(
    item: CartItem,
    isLoading: MutableState<Boolean>,
    effect: CartViewModel.Event? = null,
) =
    LaunchedEffect(effect) {
        effect?.run {
            val uid = item.uid

            when (this) {
                is CartViewModel.Event.ItemDeleted -> if (uid == this.uid) isLoading.value = false
                is CartViewModel.Event.ItemUpdated -> if (uid == this.uid) isLoading.value = false
                is CartViewModel.Event.UpdatingItem -> if (uid == this.uid) isLoading.value = true
                else -> Unit
            }
        }
    }

/**
 * Keyed on the flag, so clearing it within 5000 ms cancels this coroutine's wait and the item is
 * kept.
 */
@Composable
fun CartItemDeleteEffect(
    item: CartItem,
    showDeleteConfirm: MutableState<Boolean>,
    actions: CartActions,
) =
    LaunchedEffect(showDeleteConfirm.value) {
        if (!showDeleteConfirm.value) {
            return@LaunchedEffect
        }

        delay(5000)

        // Checked again after the wait, so a confirmation withdrawn meanwhile causes no removal.
        if (showDeleteConfirm.value) {
            actions.removeItem(item.uid)
            showDeleteConfirm.value = false
        }
    }

@Composable
fun CartItemsList(
    state: CartViewModel.State.Success,
    actions: CartActions,
    navigation: CartNavigation,
    effect: CartViewModel.Event? = null,
    content: @Composable () -> Unit = {},
) {
    // Nothing renders when the cart is null.
    state.cart?.run {
        LazyColumn(Modifier.fillMaxWidth()) {
            // Keying by uid keeps each row's remembered state with its item when items are removed
            // or reordered.
            items(items, key = CartItemIdMapper) { item ->
                CheckoutItemContent(item, state, actions, effect, navigation)
            }

            item { content() }
        }
    }
}

@Composable
fun CartItemsSection(
    item: CartItem,
    showDeleteConfirm: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    actions: CartActions,
    effect: CartViewModel.Event? = null,
) {
    CartItemDeleteEffect(item, showDeleteConfirm, actions)
    CartItemActionEffect(item, isLoading, effect)
}
