/*
 * Handles the Google Pay activity result: RESULT_OK triggers reloadCart, and any other code,
 * including cancellation, does nothing.
 */
package app.checkout3

import android.app.Activity.RESULT_OK

import androidx.activity.result.ActivityResult

internal class GooglePayResultHandler(private val checkoutViewModel: CheckoutNavActions): (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        when(activityResult.resultCode){
            RESULT_OK-> checkoutViewModel.reloadCart()
            else->{ }
        }
    }
}
