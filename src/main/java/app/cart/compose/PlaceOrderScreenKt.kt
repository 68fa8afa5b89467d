/*
 * Place-order screen and its handler for one-off results. PlaceOrderScreen collects the view
 * model's state and event flows and holds the sheet, message and in-progress state. It passes
 * these to PlaceOrderContent behind a loading indicator and a progress overlay. PlaceOrderEffects
 * reacts to each new result by toggling the shared isPlacingOrder flag. It then either opens order
 * confirmation or shows a failure toast, swapping one known decline text for a localized
 * invalid-token string.
 */
package app.cart.compose

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.callenix.BottomSheetExplanation
import app.cart2.Cart
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.ui.components.LoadingOrContent
import app.ui.components.OverlayContainer
import app.ui2.Destination
import app.ui2.LoadState
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme
import toast.ToastHost
import toast.rememberToastHostState

/**
 * LaunchedEffect is keyed on effect, so each new Destination value restarts the block and cancels
 * the previous run.
 */
@Composable
fun PlaceOrderEffects(
    effect: Destination,
    isPlacingOrder: MutableState<Boolean>,
    viewOrderConfirmation: (String, Cart) -> Unit,
) {
    val toastHostState = rememberToastHostState()
    ToastHost(toastHostState)

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(effect) {
        when (effect) {
            is PlaceOrderViewModel.PlaceOrderResult.Idle -> {
                // Idle marks an order as in progress, and only OrderPlaced and PlaceOrderFailure
                // clear the flag; any other Destination leaves it unchanged.
                isPlacingOrder.value = true
            }

            is PlaceOrderViewModel.PlaceOrderResult.OrderPlaced -> {
                isPlacingOrder.value = false
                viewOrderConfirmation(effect.orderNumber, effect.cart)
            }

            is PlaceOrderViewModel.PlaceOrderResult.PlaceOrderFailure -> {
                isPlacingOrder.value = false
                // The toast runs in the remembered composition scope, not the effect's coroutine,
                // so a newer effect that restarts the LaunchedEffect does not cancel a toast
                // already showing.
                scope.launch {
                    // A failure whose localizedMessage is null shows no toast at all.
                    effect.throwable.localizedMessage?.let {
                        val invalidTokenError =
                            "Error on your Credit Card order placement: Transaction failed. This transaction has been declined."
                        var message = it
                        // contains with ignoreCase false is a case-sensitive substring check. A
                        // message that merely includes the decline text, for example after a
                        // prefix, is replaced by invalid_payment_token. All other messages are
                        // shown unchanged.
                        if (message.contains(invalidTokenError, false)) {
                            message = context.getString(R.string.invalid_payment_token)
                        }
                        toastHostState.showToast(message, 0)
                    }
                }
            }
        }
    }
}

/**
 * Place Order screen.
 *
 * @param viewOrderConfirmation Display Order Confirmation Screen
 */
@Composable
fun PlaceOrderScreen(
    model: PlaceOrderViewModel = hiltViewModel(),
    login: () -> Unit,
    enrollInWellness: () -> Unit,
    editShipping: () -> Unit,
    changePayment: () -> Unit,
    updatePayment: () -> Unit,
    viewTermsAndConditions: () -> Unit,
    viewOrderConfirmation: (String, Cart) -> Unit,
) {
    // Place Order UIState
    val context = LocalContext.current
    // orderState follows model.states and drives the loading indicator. effect follows
    // model.events and is passed down for one-off results.
    val orderState = rememberFlowState(model.states)
    val effect = rememberUiState(model.events)
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val message = remember { mutableStateOf("") }
    val isPlacingOrder = remember { mutableStateOf(false) }
    val scope: CoroutineScope = rememberCoroutineScope()
    // Holds the current brand theme's localized rewards name.
    val cartId = context.getString(AppTheme.brand.strings.rewardsName)
    // couponText and emailText become the explanation sheet's title and message. They start empty
    // and are passed down as mutable state, so the content can change what the sheet shows.
    val couponText = remember { mutableStateOf("") }
    val emailText = remember { mutableStateOf("") }
    val explanationSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    BottomSheetExplanation(
        bottomSheetState = explanationSheetState,
        message = emailText.value,
        title = couponText.value,
    )

    // The loader shows while the state is Idle or Loading, and any other LoadState shows content.
    // The overlay covers that content while isPlacingOrder is true.
    LoadingOrContent.showLoadingOrContent(
        showLoading = (orderState.value is LoadState.Idle || orderState.value is LoadState.Loading)
    ) {
        OverlayContainer.showOverlay(isPlacingOrder.value) {
            PlaceOrderContent(
                context = context,
                sheetState = sheetState,
                explanationSheetState = explanationSheetState,
                message = message,
                isPlacingOrder = isPlacingOrder,
                couponText = couponText,
                emailText = emailText,
                orderState = orderState,
                effect = effect,
                model = model,
                cartId = cartId,
                login = login,
                enrollInWellness = enrollInWellness,
                editShipping = editShipping,
                changePayment = changePayment,
                updatePayment = updatePayment,
                viewTermsAndConditions = viewTermsAndConditions,
                viewOrderConfirmation = viewOrderConfirmation,
                scope = scope,
            )
        }
    }
}
