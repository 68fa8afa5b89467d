package app.cart.compose

import android.content.Context
import app.message.CardStatus
import app.ui2.AlertType
import com.eldenex.android.R
import t1.e4_2

/**
 * b() must complete before the success status, with true, is sent.
 */
suspend fun EditPaymentDetailsSuccessEffect(
    service: e4_2,
    onStatusChanged: (Boolean, CardStatus) -> Unit,
    context: Context,
) {
    service.b()
    onStatusChanged(
        true,
        CardStatus(
            type = AlertType.SUCCESS,
            message = context.getString(R.string.edit_card_updated),
        )
    )
}
