/*
 * Shows the customer's saved cards for picking a payment method, with a loading placeholder until
 * the cards arrive and an overlay while a payment method is set on the cart. ChangePaymentScreen
 * keeps the selected card and the overlay flag in remembered state and passes both to
 * ChangePaymentContent. It also starts the card load once. ChangePaymentEffects watches the view
 * model's effects and is where the overlay is switched on and off, toasts appear and the callbacks
 * are called.
 */
package app.cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.message.CardStatus
import app.cart2.CardInfo2
import app.ui.components.LoadingOrContent
import app.ui.components.OverlayContainer
import app.ui2.LoadState
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import kotlinx.coroutines.launch
import toast.ToastHost
import toast.rememberToastHostState

/**
 * Screen for changing the payment method.
 */
@Composable
fun ChangePaymentScreen(
    model: ChangePaymentViewModel = viewModel(),
    initialCardStatus: CardStatus?,
    isCardUnMappedFromCart: MutableState<Boolean>,
    addNewCreditCard: () -> Unit,
    actions: (String) -> Unit,
    editCreditCard: (CardInfo2, Boolean, Boolean, String) -> Unit,
    onSuccess: () -> Unit = {}
) {
    // Shared by the content and the effects handler; true shows the overlay.
    val _isSetPaymentMethodOnCartLoading = remember { mutableStateOf(false) }
    // Seeded only on first composition, since remember has no key, so a later initialCardStatus
    // does not reset the selection.
    val _selectedCardState = remember { mutableStateOf(initialCardStatus) }
    val _customerCardsState = rememberFlowState(model.state)
    val _uiEffect = rememberUiState(model.effects)

    // Content is hidden only while the cards state is LoadState.Loading.
    LoadingOrContent.showLoadingOrContent(
        _customerCardsState.value is LoadState.Loading
    ) {
        OverlayContainer.showOverlay(_isSetPaymentMethodOnCartLoading.value) {
            ChangePaymentContent(
                isCardUnMappedFromCart,
                _selectedCardState,
                _isSetPaymentMethodOnCartLoading,
                _customerCardsState,
                model,
                addNewCreditCard,
                onSuccess,
                editCreditCard
            )
        }
    }

    // Runs once on entering composition, but the load is launched in the view model's scope, not
    // the effect's.
    LaunchedEffect(Unit) { model.viewModelScope.launch { model.loadCustomerCards() } }

    ChangePaymentEffects(
        _uiEffect.value,
        _isSetPaymentMethodOnCartLoading,
        actions,
        onSuccess
    )
}

/**
 * Reacts to view model effects: updates the loading flag, shows toasts and forwards callbacks.
 */
@Composable
private fun ChangePaymentEffects(
    uiEffect: Any?,
    isSetPaymentMethodOnCartLoading: MutableState<Boolean>,
    actions: (String) -> Unit,
    onSuccess: () -> Unit = {}
) {
    val toastState = rememberToastHostState()
    ToastHost(toastState)
    val context = LocalContext.current
    // Keyed on the effect, so the block re-runs only when a value unequal to the previous one
    // arrives.
    LaunchedEffect(uiEffect) {
        when (uiEffect) {
            is ChangePaymentViewModel.Effect.SetPaymentMethodOnCartSuccess -> {
                isSetPaymentMethodOnCartLoading.value = false
                onSuccess()
            }

            is ChangePaymentViewModel.Effect.SetPaymentMethodOnCartFailure -> {
                isSetPaymentMethodOnCartLoading.value = false
                // With no localized message no toast appears, but the overlay is still cleared.
                val localizedMessage = uiEffect.throwable.localizedMessage
                if (localizedMessage != null) {
                    toastState.showToast(localizedMessage, 0)
                }
            }

            is ChangePaymentViewModel.Effect.Empty -> {
                // The Empty effect is the one that turns the overlay on.
                isSetPaymentMethodOnCartLoading.value = true
            }

            is ChangePaymentViewModel.Effect.PayPalTokenCreated -> {
                // Hands the PayPal URL to the caller before clearing the overlay.
                actions(uiEffect.url)
                isSetPaymentMethodOnCartLoading.value = false
            }

            is ChangePaymentViewModel.Effect.PayPalTokenFailure -> {
                toastState.showToast(context.getString(R.string.paypal_token_failure), 0)
                isSetPaymentMethodOnCartLoading.value = false
            }
        }
    }
}
