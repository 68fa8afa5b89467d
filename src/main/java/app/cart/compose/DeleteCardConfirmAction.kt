/*
 * Confirms a card deletion in three steps. It raises the dialog flag, sends a tracking event
 * through the view model's dispatcher, and then starts DeleteCardMethodRoutine in the view model's
 * scope, so the deletion is not cancelled when the calling composable leaves.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import util.eventsOf
import com.eldenex.feature.cart.viewmodel.DeleteCardMethodRoutine
import kotlinx.coroutines.launch

class DeleteCardConfirmAction(
    private val dialogState: MutableState<Boolean>,
    private val paymentDetailViewModel: EditPaymentDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
        val pdv = paymentDetailViewModel
        val event = AnalyticsEvent(
            "linktracking",
            hashMapOf("eVar7" to "delete card|confirm delete card|confirm delete card popup"),
            eventsOf("event64"),
        )
        DialogUtils.sendEvent(
            pdv.dispatcher,
            event,
        )
        // The routine runs after invoke returns, so the caller sees only the flag change at once.
        pdv.viewModelScope.launch {
            DeleteCardMethodRoutine(pdv).invoke()
        }
    }
}
