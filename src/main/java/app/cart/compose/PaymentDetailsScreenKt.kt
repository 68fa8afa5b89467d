/*
 * Builds the edit payment details screen from the view model's UI state and its event stream.
 * While the state is Loading, a loading view is shown. Otherwise the content sits in an overlay
 * toggled by showBottomSheet, which holds the explanation sheet and a body chosen by state. The
 * two hint callbacks given to the success body share one scope, one text state and one sheet
 * state, so the same sheet shows whichever hint text was written last. Events go separately
 * through PaymentSummary, which hands them, showBottomSheet and the navigation callbacks to an
 * effect job.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.callenix.BottomSheetExplanation
import app.billing.StatefulPaymentDetailsScreen
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.ui.components.LoadingOrContent
import app.ui.components.OverlayContainer
import app.ui.empty.RetryErrorScreen
import app.ui2.Route2
import app.ui2.LoadState
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import toast.ToastHost
import toast.rememberToastHostState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditPaymentDetailsScreen(
    model: PaymentDetailsViewModel = hiltViewModel(),
    viewPlaceOrder:()->Unit,viewChangePayment:()->Unit
)  {
    val context = LocalContext.current
    // uiState picks the body drawn below, and events feed PaymentSummary.
    val paymentDetailsUiState = rememberFlowState(model.uiState)
    val collectAsStateAddress = rememberUiState(model.events)
    val showBottomSheet = remember { mutableStateOf(false) }
    // Starts hidden; the hint jobs call show() on this same state, and BottomSheetExplanation is
    // given it to render.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // One explanation text shared by the security code and phone hints
    val cvvText = remember { mutableStateOf("") }
    // This scope is tied to the composition, so hint coroutines launched in it are cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val toastHostState = rememberToastHostState()
    ToastHost(toastHostState)
    // Any state other than Loading, including Failure and Success, takes the content branch.
    LoadingOrContent.showLoadingOrContent(paymentDetailsUiState.value is LoadState.Loading) {
        // showBottomSheet is created here but also passed to PaymentSummary below, so the effect
        // job there gets the same state object that controls this overlay.
        OverlayContainer.showOverlay(showBottomSheet.value) {
            BottomSheetExplanation(
                sheetState,
                cvvText.value

            )
            Column(
                Modifier,

                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                // Binding state with val lets the Success branch pass it on already smart-cast.
                // Any other state draws nothing below the spacer.
                when (val state = paymentDetailsUiState.value) {
                    is LoadState.Failure ->    RetryErrorScreen(
                        PaymentDetailsRetryClick(model)
                    )

                    is PaymentDetailsViewModel.PaymentDetailsUiState.Success ->
                        StatefulPaymentDetailsScreen(
                            state,
                            CvvHintCallback(scope, cvvText,   context ,sheetState ),
                            LaunchPhoneUsageText(scope, cvvText,context,sheetState),
                            PaymentDetailsSubmitAction(model))


                    else -> {}
                }
            }
            // The current event value is cast to Route2 and used as the key of the effect inside
            // PaymentSummary.
            PaymentSummary(
                collectAsStateAddress.value as Route2,
                showBottomSheet, viewPlaceOrder,viewChangePayment
            )
        }
    }
}

/**
 * Draws nothing but a toast host. Its job is to run PaymentDetailsEffectJob for each new summary
 * value.
 */
@Composable
fun PaymentSummary(
    summary: Route2,
    showBottomSheet: MutableState<Boolean>,
    onPlaceOrder:()->Unit = NoOpAction,onChangePayment:()->Unit = EmptyAction
) {
    // This toast host state is separate from the screen's, and it is the one the effect job
    // receives.
    val toastHostState = rememberToastHostState()

    ToastHost(  toastHostState)
        // Keyed on summary, so a non-equal new value cancels the running job and starts another.
        // An equal value keeps the current job.
        LaunchedEffect (summary){ PaymentDetailsEffectJob(summary,showBottomSheet,onPlaceOrder,onChangePayment,toastHostState) }




}
