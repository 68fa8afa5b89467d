/*
 * Reacts to the PayPal view model's setting result. Success calls onPaymentSuccess. Failure shows
 * the paypal_set_payment_failure toast and then calls onPaymentFailure. Any other event, null
 * included, is ignored.
 */
package app.cart.compose

import android.content.Context
import app.ui2.Route2
import toast.ToastHostState
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PayPalViewModel.PayPalSettingResult.SettingPayPalDataFailure
import com.eldenex.feature.cart.viewmodel.PayPalViewModel.PayPalSettingResult.SettingPayPalDataSuccess

suspend fun PayPalEffectsRunner(
    event: Any?,
    onPaymentSuccess: () -> Unit,
    snackbarHostState: ToastHostState,
    context: Context,
    onPaymentFailure: () -> Unit,
) {
    if (event is SettingPayPalDataSuccess) {
        onPaymentSuccess()
    } else if (event is SettingPayPalDataFailure) {
        val message = context.getString(R.string.paypal_set_payment_failure)
        snackbarHostState.showToast(message, 0)
        onPaymentFailure()
    }
}
