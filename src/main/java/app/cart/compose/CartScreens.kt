/*
 * Builds the cart screen from a CartViewModel: its UI state chooses between a loading indicator
 * and the cart content, and its event bus feeds one effect that reacts to each new event.
 * CartScreen owns the flags these parts share. Two of them switch on an overlay over the content.
 * The Kidcents flag is passed down as a state holder, so deeper code can open the dialog that
 * CartScreen closes on dismiss. CartContent wraps the cart items in the payment methods sheet and
 * ties its Google Pay, PayPal and card buttons to action objects built from the current state.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.CartViewModel
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.stepper.ConfirmationDialog
import app.ui.components.LoadingOrContent
import toast.ToastHost
import app.ui.components.OverlayContainer
import toast.rememberToastHostState
import app.ui.payment.PaymentMethodsBottomSheet
import app.ui.theme.appStrings
import app.ui2.Destination
import app.ui2.Route2

/**
 * Both strings come from resources here, so visibility is the only thing the caller controls; the
 * default onDismiss does nothing, so a caller must clear its own flag, as CartScreen does.
 */
@Composable
fun KidcentsDialog(
    showKidCentsDialog: Boolean,
    onDismiss: () -> Unit = {},
) {
    val title = stringResource(R.string.kidcents_title)
    val text = stringResource(R.string.kidcents_text)
    ConfirmationDialog(
        visible = showKidCentsDialog,
        title = title,
        text = text,
        onDismiss = onDismiss,
    )
}

@Composable
fun CartScreen(
    cartVm: CartViewModel = hiltViewModel(),
    cartNavigation: CartNavigation,
) {
    val state = cartVm.uiState.rememberUiState()
    // Events come through their own flow, apart from the UI state, and the latest one is read as
    // event.value by both the effect and the content.
    val event = cartVm.eventBus.rememberFlowState()
    val showPromoTag = remember { mutableStateOf(false) }
    val showKidcentsDialog = remember { mutableStateOf(false) }
    val showDropdown = remember { mutableStateOf(false) }
    KidcentsDialog(
        showKidCentsDialog = showKidcentsDialog.value,
        onDismiss = { showKidcentsDialog.value = false },
    )
    // The view model's events: the promo code's and bonus cash's spinners (the two flags the
    // content reads), toasts, and the way on to checkout or PayPal.
    val itemLoading = remember { mutableStateOf(false) }
    val cardSheetVisible = remember { mutableStateOf(false) }
    // The four flags bind by position, so inside CartEffects showPromoTag is the parameter
    // showKidcentsDialog, showDropdown is sheetContent, itemLoading is phoneUsageText and
    // cardSheetVisible is alertText.
    CartEffects(showPromoTag, showDropdown, itemLoading, cardSheetVisible, cartNavigation, event.value)
    LoadingOrContent(
        isLoading = state.value is app.ui2.LoadState.Loading,
        content = {
            OverlayContainer(isLoading = showPromoTag.value || showDropdown.value) {
                val current = state.value
                // Any state other than Success renders nothing inside the overlay; state.value is
                // read once into a local because a State's value cannot be smart cast.
                if (current is CartViewModel.State.Success) {
                    CartContent(
                        current,
                        cartVm,
                        cartNavigation,
                        showPromoTag.value,
                        showDropdown.value,
                        showKidcentsDialog,
                        event.value,
                    )
                }
            }
        },
    )
}

@Composable
fun CartContent(
    content: CartViewModel.State.Success,
    cartVm: CartViewModel,
    nav: CartNavigation,
    showPromoTag: Boolean,
    showDropdown: Boolean,
    showKidcentsDialog: MutableState<Boolean>,
    action: app.ui2.UIState? = null,
) {
    val context = LocalContext.current
    // Two separate sheet states: this one drives the payment methods sheet and goes to all three
    // payment actions, while detailSheetState goes only to the items content.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // These text states start empty, survive recomposition through remember, and are passed down
    // as holders rather than values, so code below can write them.
    val sheetContent = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val detailSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val phoneUsageText = remember { mutableStateOf("") }
    val alertText = remember { mutableStateOf("") }

    PaymentMethodsBottomSheet(
        isGooglePayReady = content.isWalletReadyToPay,
        flags = content.featureFlags,
        modalBottomSheetState = sheetState,
        googlePayClick = CartAddressSelectAction(scope, nav, content, sheetState),
        paypalClick = CartLaunchAction(scope, cartVm, sheetState),
        nativeCardClick = PaymentMethodClickAction(content, cartVm, nav, scope, sheetState),
        content = {
            CartItemsContent(
                content,
                context,
                detailSheetState,
                alertText,
                phoneUsageText,
                showPromoTag,
                showDropdown,
                nav,
                action,
                cartVm,
                scope,
                sheetContent,
                sheetState,
                showKidcentsDialog,
            )
        },
    )
}

@Composable
fun CartEffects(
    showKidcentsDialog: MutableState<Boolean>,
    sheetContent: MutableState<Boolean>,
    phoneUsageText: MutableState<Boolean>,
    alertText: MutableState<Boolean>,
    nav: CartNavigation,
    event: Any?,
) {
    val hostState = rememberToastHostState()
    ToastHost(hostState)
    val context = LocalContext.current
    // Resolved during composition because the effect's coroutine cannot read composition locals
    // such as LocalContext.
    val message = context.getString(appStrings().errors.generic)
    // Handles each new event once per key change
    LaunchedEffect(event) {
        HandleCartEventJob(
            event,
            showKidcentsDialog,
            hostState,
            context,
            sheetContent,
            message,
            phoneUsageText,
            nav,
            alertText,
        )
    }
}
