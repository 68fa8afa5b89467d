/*
 * Waits 300 ms, then posts an auth action to the checkout view model's config repository that
 * requests the wellness sign-up with biometrics enabled.
 */
package cartflow

import account.AuthEvent
import com.eldenex.feature.cart.viewmodel.CheckoutViewModel
import flowutil.post
import kotlinx.coroutines.delay
import navigation.AuthAction

class WellnessEnrollContinuation(
    val viewModel: CheckoutViewModel,
) {
    suspend fun enroll() {
        delay(300L)
        post(
            viewModel.configRepository,
            AuthAction.AuthParams(authEvent = AuthEvent.SHOW_WELLNESS_SIGNUP, showBiometric = true),
        )
    }
}
