// Source form of the lowered PaymentDetailsScreen in PaymentDetailsScreenKt2.kt and of its content lambda
// PaymentDetailsContent in PaymentDetailsContent.kt: same layout, strings, resources and callbacks.
// The pieces they call under names no file holds are their twins here: collectState/collectEvents =
// rememberFlowState/collectAsState, BottomSheetFooterHost = ToastHost, ScreenWithDialog =
// OverlayContainer.showOverlay, ConfirmationSheet = app.ui.delete.DeleteSheet, DialogConfirmAction =
// DeleteCardConfirmAction, ErrorContent = RetryErrorScreen, RetryLoadAction = RefreshEditPaymentAction,
// PaymentDetailsForm = app.billing.editPaymentFooter, Primary/SecondaryHintLauncher = CvvHintCallback /
// LaunchPhoneUsageText, SubmitPaymentAction = PaymentDetailsSaveAction, ShowConfirmSheetAction =
// LaunchEditPaymentSheet, handlePaymentEvent = EditPaymentDetailsStateEffect.
package app.cart.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.billing.editPaymentFooter
import app.callenix.BottomSheetExplanation
import app.flow.util.rememberFlowState
import app.message.CardStatus
import app.ui.components.LoadingOrContent
import app.ui.components.OverlayContainer
import app.ui.delete.DeleteSheet
import app.ui.empty.RetryErrorScreen
import app.ui2.LoadState
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import kotlinx.coroutines.launch
import toast.ToastHost
import toast.rememberToastHostState

/**
 * Screen for editing a saved payment card: the card and billing form, a hint sheet for the security
 * code and phone, a sheet confirming the delete, and an effect that handles the view model's events.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentDetailsScreen(
    model: EditPaymentDetailsViewModel = hiltViewModel(),
    backToChangePayment: (CardStatus) -> Unit,
    deleteCard: (Boolean, CardStatus) -> Unit,
) {
    val context = LocalContext.current
    val uiState = rememberFlowState(model.state)
    val events = model.eventFlow.collectAsState(initial = EditPaymentDetailsViewModel.Effect.Idle as Route2)
    // Dialog visibility survives recomposition and starts false.
    val showDialog = remember { mutableStateOf(false) }
    val hintSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val confirmSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val hintText = remember { mutableStateOf("") }
    // Cancelled when the screen leaves, so coroutines launched for the sheets stop with it.
    val coroutineScope = rememberCoroutineScope()
    ToastHost(rememberToastHostState())
    // While the state is Loading the content is not shown; anything else, including an error, shows it.
    LoadingOrContent.showLoadingOrContent(uiState.value is LoadState.Loading) {
        OverlayContainer.showOverlay(showDialog.value) {
            // Hint text comes from the shared state set by the hint launchers before the sheet is shown.
            BottomSheetExplanation(hintSheetState, hintText.value)
            DeleteSheet(
                confirmSheetState,
                DeleteCardConfirmAction(showDialog, model),
                { coroutineScope.launch { confirmSheetState.hide() } },
            )
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                when (val state = uiState.value) {
                    is LoadState.Failure -> RetryErrorScreen(RefreshEditPaymentAction(model))
                    is EditPaymentDetailsViewModel.UiState.Success -> editPaymentFooter(
                        state,
                        CvvHintCallback(coroutineScope, hintText, context, hintSheetState),
                        LaunchPhoneUsageText(coroutineScope, hintText, context, hintSheetState),
                        PaymentDetailsSaveAction(model),
                        LaunchEditPaymentSheet(confirmSheetState, coroutineScope),
                    )
                    else -> {}
                }
            }
            // Keyed on the current event, so a new event restarts the handler and an equal repeated one does not.
            LaunchedEffect(events.value) {
                EditPaymentDetailsStateEffect(
                    showDialog,
                    backToChangePayment,
                    context,
                    coroutineScope,
                    events,
                    confirmSheetState,
                    deleteCard,
                )
            }
        }
    }
}
