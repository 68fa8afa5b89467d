/*
 * Builds the edit-payment-details body: a hint bottom sheet, a confirmation sheet, a column whose
 * content follows the current screen state, and a side effect that reacts to view-model events.
 * The hint sheet shows whatever the hint launchers given to the form wrote into the shared
 * hintText holder before opening hintSheetState. Confirmation runs through confirmSheetState and
 * showDialog, which the sheet actions and the event handler read or change. The column node is
 * emitted by hand through the composer, so its start, update and end calls must stay in this
 * order.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.message.CardStatus
import com.adobe.marketing.mobile.g1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import dialog.ConfirmationSheet
import errorview.ErrorContent
import kotlinx.coroutines.CoroutineScope
import nodes.applyCompositeKeyHash
import paymentform.PaymentDetailsForm
import app.callenix.BottomSheetExplanation
import uistate.CommonState
import uistate.ScreenEvent
import uistate.ScreenState

class PaymentDetailsContent(
    val context: Context,
    val hintSheetState: ModalBottomSheetState,
    val confirmSheetState: ModalBottomSheetState,
    val hintText: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val uiState: State<ScreenState>,
    val events: State<ScreenEvent>,
    val viewModel: EditPaymentDetailsViewModel,
    val backToChangePayment: (CardStatus) -> Unit,
    val deleteCard: (Boolean, CardStatus) -> Unit,
    val coroutineScope: CoroutineScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // No secondary text is passed here, so this sheet shows hintText alone.
            BottomSheetExplanation(hintSheetState, hintText.value, null, 0L, composer, 8, 12)
            ConfirmationSheet(
                confirmSheetState,
                DialogConfirmAction(showDialog, viewModel),
                HideConfirmSheetAction(confirmSheetState, coroutineScope),
                composer,
                8,
                0
            )
            // Column layout node holding the screen body
            val modifier = Modifier
            // Top arrangement with start alignment, the measure policy for the column that holds
            // the screen body.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                n8_2.K()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and the Updater calls below write only properties that changed.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is reapplied only for a new node or when the remembered hash differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            g1_2.d(R.dimen.dp_16, composer, modifier, composer)
            val state = uiState.value
            // Error shows a retry view wired to the view model, and Success shows the form. Any
            // other state leaves the column empty but still opens and closes its own group, so
            // slot positions stay stable.
            if (state is CommonState.Error) {
                composer.startReplaceGroup(562837826)
                ErrorContent(RetryLoadAction(viewModel), composer, 0)
                composer.endReplaceGroup()
            } else if (state is EditPaymentDetailsViewModel.PaymentDetailsState.Success) {
                composer.startReplaceGroup(268340295)
                PaymentDetailsForm(
                    uiState.value as EditPaymentDetailsViewModel.PaymentDetailsState.Success,
                    PrimaryHintLauncher(coroutineScope, hintText, context, hintSheetState),
                    SecondaryHintLauncher(coroutineScope, hintText, context, hintSheetState),
                    SubmitPaymentAction(viewModel),
                    ShowConfirmSheetAction(confirmSheetState, coroutineScope),
                    composer,
                    8,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(269946684)
                composer.endReplaceGroup()
            }
            // Pairs with startReusableNode above; the effect that follows sits outside the column.
            composer.endNode()
            // Keyed on the latest event value, so each new value cancels any running handler and
            // starts handlePaymentEvent again, while an equal value leaves it running.
            LaunchedEffect(
                events.value,
                {
                    handlePaymentEvent(
                        showDialog,
                        backToChangePayment,
                        context,
                        coroutineScope,
                        events,
                        confirmSheetState,
                        deleteCard
                    )
                },
                composer
            )
        }
    }
}
