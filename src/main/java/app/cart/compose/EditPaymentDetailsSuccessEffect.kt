/*
 * Closes the payment sheet and, once hide() has returned, reports success through onStatusChanged
 * with true and the edit_card_updated text as a success alert.
 */
package app.cart.compose

import android.content.Context
import app.message.CardStatus
import app.ui2.AlertType
import com.eldenex.android.R
import androidx.compose.material.ModalBottomSheetState

suspend fun EditPaymentDetailsSuccessEffect(
    service: ModalBottomSheetState,
    onStatusChanged: (Boolean, CardStatus) -> Unit,
    context: Context,
) {
    service.hide()
    onStatusChanged(
        true,
        CardStatus(
            type = AlertType.SUCCESS,
            message = context.getString(R.string.edit_card_updated),
        )
    )
}
