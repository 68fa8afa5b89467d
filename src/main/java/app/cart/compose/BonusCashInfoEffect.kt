package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import t1.e4_2

/**
 * Both states are set before c() suspends, so any UI shown by c() already sees the new amount and
 * details text.
 */
suspend fun BonusCashInfoEffect(
    amountState: MutableState<String>,
    amount: String,
    detailsState: MutableState<String>,
    context: Context,
    service: e4_2,
) {
    amountState.value = amount
    detailsState.value = context.getString(
        R.string.bonus_cash_info_details,
        amount
    )
    service.c()
}
