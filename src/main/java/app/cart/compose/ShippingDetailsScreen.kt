/*
 * Renders the shipping-details step. A full-screen loader is shown while the UI state is Idle or
 * Loading; after that comes a footer on success or a retry screen on failure. The footer's two
 * info buttons set an explanation message and then open a bottom sheet that displays it.
 * Submission goes through ShippingAddressSelector, and the event flow drives the result. Reset
 * turns the overlay on. A submitted event turns it off and passes the cart and the authentication
 * flag to checkout. A failure turns it off and shows the error text in a toast.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.cart2.Cart
import app.ui.components.LoadingOrContent
import app.ui.components.OverlayContainer
import app.ui.empty.RetryErrorScreen
import app.ui2.LoadState
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.callenix.BottomSheetExplanation
import checkout.shipping.ShippingFooter
import toast.ToastHost
import toast.rememberToastHostState
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShippingDetailsScreen(
    model: ShippingDetailsViewModel = hiltViewModel(),
    viewShippingPolicy:() -> Unit,
    checkout: (Cart, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = rememberFlowState(model.uiStateFlow)
    val event = rememberUiState(model.eventFlow)
    // This flag drives the overlay over the content and is separate from the full-screen loader.
    // Only the event handler below changes it.
    var isLoading by remember { mutableStateOf(false) }
    // Both info buttons share this message, so the sheet shows whichever text was set last.
    var explanationMessage by remember { mutableStateOf("") }
    // The sheet starts hidden. Because show() suspends, the click handlers launch it in the
    // coroutine scope.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val toastState = rememberToastHostState()
    ToastHost(hostState = toastState)

    // Idle is treated like Loading, so no content renders before the first load result arrives.
    LoadingOrContent(isLoading = state.value is LoadState.Loading || state.value is LoadState.Idle) {
        OverlayContainer(isLoading = isLoading) {
            BottomSheetExplanation(
                bottomSheetState = bottomSheetState,
                message = explanationMessage
            )

            Column {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))

                when (val currentState = state.value) {
                    is ShippingDetailsViewModel.ShippingDetailsState.Success -> ShippingFooter(
                        state = currentState,
                        onPolicyClick = viewShippingPolicy,
                        viewEmailInfo = {
                            explanationMessage =
                                context.getString(R.string.product_may_have_usage_hint)
                            coroutineScope.launch { bottomSheetState.show() }
                        },
                        viewPhoneInfo = {
                            explanationMessage = context.getString(R.string.sheet_you_are_eligible)
                            coroutineScope.launch { bottomSheetState.show() }
                        },
                        onSubmit = ShippingAddressSelector(model)
                    )
                    is LoadState.Failure -> RetryErrorScreen(onRetry = ShippingDetailsRefreshAction(model))
                    else -> {}
                }
            }
        }

        // The effect is keyed on the event value, so it restarts whenever a different event
        // arrives. An event equal to the previous one does not run it again.
        LaunchedEffect(key1 = event.value) {
            when (val e = event.value) {
                is ShippingDetailsViewModel.ShippingDetailsEvent.ShippingDetailsSubmitted -> {
                    isLoading = false
                    checkout(e.cart, e.isAuthenticated)
                }
                is ShippingDetailsViewModel.ShippingDetailsEvent.ShippingDetailsSubmitFailure -> {
                    isLoading = false
                    // A throwable with no localized message produces no toast.
                    e.throwable.localizedMessage?.let { toastState.showToast(it, 0) }
                }
                is ShippingDetailsViewModel.ShippingDetailsEvent.Reset -> isLoading = true
                else -> {}
            }
        }
    }
}
