/*
 * Renders the payment-method picker from the view model's UI state: a success state drives
 * PaymentSection, a failure shows a retry screen, and any other state shows only the top spacer.
 * The caller owns the MutableState flags, which this composable writes: hasNoAssignedCard on each
 * success recomposition and showLoading when a different card is submitted. Continuing with the
 * card already on the cart just navigates back, while a different non-null card is saved to the
 * cart in the view model's scope.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewModelScope
import app.billing.PaymentSection
import app.cart2.CardInfo2
import app.message.CardStatus
import app.ui.empty.RetryErrorScreen
import app.ui2.LoadState
import com.eldenex.feature.cart.viewmodel.SetSelectedPaymentMethodOnCartRoutine
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import kotlinx.coroutines.launch

@Composable
fun ChangePaymentContent(
    hasNoAssignedCard: MutableState<Boolean>,
    paymentError: MutableState<CardStatus?>,
    showLoading: MutableState<Boolean>,
    paymentOptionsContainer: State<Any?>,
    changePaymentViewModel: ChangePaymentViewModel,
    paymentAdd: () -> Unit,
    navigateBack: () -> Unit,
    checkout: (card: CardInfo2, acceptTncs: Boolean, canAcceptJobTerms: Boolean, cardNumber: String) -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.dp_16),
            )
        )
        when (val container = paymentOptionsContainer.value) {
            is ChangePaymentViewModel.UiState.Success -> {
                // Seeded once from the state's selected item; remember has no key, so later user
                // choices survive recomposition and a newer Success state does not reset this
                // value.
                val currentlySelectedItem = remember<MutableState<CardInfo2?>> {
                    mutableStateOf(value = container.selectedItem)
                }
                // Written during composition, so the flag follows whichever Success state is
                // current; a null selected item means no card is assigned.
                hasNoAssignedCard.value = container.selectedItem == null
                // The Unit key runs ClearPaymentErrorEffect once when this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(key1 = Unit) {
                    ClearPaymentErrorEffect(paymentError)
                }
                PaymentSection(
                    container,
                    currentlySelectedItem,
                    paymentError,
                    ChangePaymentSelectionHandler(
                        viewModel = changePaymentViewModel,
                        onSelected = checkout,
                        selectionState = container,
                    ),
                    AddPaymentMethodClick(paymentAdd, changePaymentViewModel),
                    ChangePaymentLaunchAction(changePaymentViewModel),
                    onContinueClick = { selectedCard ->
                        if (container.selectedItem == selectedCard) {
                            navigateBack()
                        } else {
                            // A null choice that differs from the current card does nothing: no
                            // loading flag and no save.
                            if (selectedCard != null) {
                                showLoading.value = true
                                // Launched in viewModelScope rather than a composition scope, so
                                // the save keeps running if this composable leaves the screen;
                                // showLoading is not cleared here.
                                changePaymentViewModel.viewModelScope.launch {
                                    SetSelectedPaymentMethodOnCartRoutine(changePaymentViewModel, selectedCard)()
                                }
                            }
                        }
                    }
                )
            }
            is LoadState.Failure -> {
                // Retrying hands control back to the view model to reload the payment options.
                RetryErrorScreen(
                    ReloadPaymentAction(changePaymentViewModel),
                )
            }
            else -> {
            }
        }
    }
}
