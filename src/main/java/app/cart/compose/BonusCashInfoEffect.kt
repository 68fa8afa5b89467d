/*
 * Puts the amount and a details string formatted from it into two states, then opens the bonus
 * cash sheet.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun BonusCashInfoEffect(
    amountState: MutableState<String>,
    amount: String,
    detailsState: MutableState<String>,
    context: Context,
    service: ModalBottomSheetState,
) {
    amountState.value = amount
    detailsState.value = context.getString(
        R.string.bonus_cash_info_details,
        amount
    )
    // Called after both writes so the sheet opens already showing the new text.
    service.show()
}
