/*
 * Maps the current payment route onto UI side effects. It keeps the isSubmitting flag in step,
 * reports update results through onResult and delete results through onStatusChanged, and hides
 * the sheet after a delete. A route that matches none of the six checked types leaves every
 * argument untouched. Sheet work runs in coroutines launched on scope, so the function returns
 * without waiting for it.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.message.CardStatus
import app.ui2.AlertType
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

suspend fun EditPaymentDetailsStateEffect(
    isSubmitting: MutableState<Boolean>,
    onResult: (CardStatus) -> Unit,
    context: Context,
    scope: CoroutineScope,
    paymentState: State<Route2>,
    service: ModalBottomSheetState,
    onStatusChanged: (Boolean, CardStatus) -> Unit,
) {
    val route2 = paymentState.value
    // Only Loading sets the flag to true; each other matched state clears it.
    if (route2 is EditPaymentDetailsViewModel.Effect.Loading) {
        isSubmitting.value = true
    } else if (route2 is EditPaymentDetailsViewModel.Effect.UpdatePaymentDetailsSuccess) {
        isSubmitting.value = false
        onResult(
            CardStatus(
                type = AlertType.SUCCESS,
                message = context.getString(R.string.edit_card_updated),
            )
        )
    } else if (route2 is EditPaymentDetailsViewModel.Effect.UpdatePaymentDetailsFailure) {
        isSubmitting.value = false
        (paymentState.value as EditPaymentDetailsViewModel.Effect.UpdatePaymentDetailsFailure)
            .throwable.localizedMessage?.let {
                // Reached only when the throwable has a localized message; otherwise nothing is
                // reported, though the flag was already cleared.
                onResult(
                    CardStatus(
                        type = AlertType.ERROR,
                        message = it
                    )
                )
            }
    } else if (route2 is EditPaymentDetailsViewModel.Effect.DeleteCardSuccess) {
        isSubmitting.value = false
        // The success status is sent only after the launched hide() returns.
        scope.launch {
            EditPaymentDetailsSuccessEffect(
                service = service,
                onStatusChanged = onStatusChanged,
                context = context,
            )
        }
    } else if (route2 is EditPaymentDetailsViewModel.Effect.DeleteCardFailure) {
        isSubmitting.value = false
        // Not awaited: the error status below is reported without waiting for the sheet to close.
        scope.launch {
            PaymentDetailsDelayEffect(service = service)
        }
        (paymentState.value as EditPaymentDetailsViewModel.Effect.DeleteCardFailure)
            .throwable.localizedMessage?.let {
                onStatusChanged(
                    false,
                    CardStatus(
                        type = AlertType.ERROR,
                        message = it,
                    )
                )
            }
    } else if (route2 is EditPaymentDetailsViewModel.Effect.Idle) {
        isSubmitting.value = false
    }
}
