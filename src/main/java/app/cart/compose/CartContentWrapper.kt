/*
 * Lays out the cart screen. It always runs CartEffects with the current checkout route and four
 * loading and error flags. It then picks the body from the content marker: CartContent on success,
 * a retry screen on failure, and nothing for any other marker.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.empty.RetryErrorScreen
import app.ui2.LoadState
import app.ui2.Route2
import app.ui2.Marker
import com.eldenex.feature.cart.viewmodel.CartViewModel

@Composable
fun CartContentWrapper(
    showLoader: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    actions: CartNavigation,
    cartViewModel: CartViewModel,
    isBusy: MutableState<Boolean>,
    checkoutState: State<Route2>,
    cartContentState: State<Marker>,
) {
    // These flags belong to this composable, and remember keeps them across recompositions.
    // CartEffects receives them as MutableState objects, and CartContent reads their current
    // values.
    val isLoading = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }

    // Checkout/effects section
    CartEffects(
        isLoading = isLoading,
        isSubmitting = isRefreshing,
        isRefreshing = showLoader,
        isProcessing = showError,
        actions = actions,
        cartState = checkoutState.value,
    )

    // Main content
    when (val state = cartContentState.value) {
        is CartViewModel.CartState.Success -> {
            // The safe cast passes null to CartContent when the current checkout route is not a
            // CartEvent.
            CartContent(
                state = state,
                viewModel = cartViewModel,
                actions = actions,
                isSubmitting = isLoading.value,
                isRefreshing = isRefreshing.value,
                showPhoneSecurityActions = isBusy,
                cartState = checkoutState.value as? CartViewModel.CartEvent
            )
        }
        is LoadState.Failure -> {
            // Retry is handed straight to the view model. Any other marker renders no body here.
            RetryErrorScreen(onRetry = cartViewModel::retry)
        }
        else -> {}
    }
}
