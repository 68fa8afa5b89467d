package app.productdetails

import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.dialog.DialogUtils
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.delay
/**
 * Continuation that emits the Wellness signup event after a short delay.
 *
 * @property run Starts the continuation. Delays briefly, then emits an auth event
 *           with [AuthIntent.SHOW_WELLNESS_SIGNUP] that also updates the user profile.
 */
class EnrollInWellnessContinuation(private val viewModel: ProductDetailsViewModel) {
        /**
         * The 300 ms delay runs before the event, so cancelling the coroutine during the wait
         * emits nothing.
         */
        suspend fun run(){
            delay(300L)

            // Emit the Wellness signup event.
            DialogUtils.invokeWith(
                mapper = viewModel.cartRepository,
                value = AuthEventInteractor.Params(
                    authEvent = AuthIntent.SHOW_WELLNESS_SIGNUP,
                    updateUserProfile = true,
                ),
            )
        }
}
