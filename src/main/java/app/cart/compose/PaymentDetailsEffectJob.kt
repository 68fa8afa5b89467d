/*
 * Applies one payment details result effect to the screen: each handled result sets the loading
 * flag, and some then call onSuccess or onDismiss or show an error toast.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import app.ui2.Route2
import toast.ToastHostState

@Suppress("ParameterNaming")
internal suspend fun PaymentDetailsEffectJob(
    effect: Route2,
    loadingState: MutableState<Boolean>,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    errorMessageShower: ToastHostState
) {
    when (effect) {
        is PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsCompleted -> {
            // Only this result turns loading on, and it calls no callback.
            loadingState.value = true
        }

        is PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsProcessing -> {
            loadingState.value = false
            onSuccess.invoke()
        }

        is PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsOrAddCardFailure -> {
            loadingState.value = false
            // An error without a localized message shows no toast, though loading is still
            // cleared.
            effect.error.localizedMessage?.let { errorMessageShower.showToast(it, 0) }
        }

        is PaymentDetailsViewModel.PaymentDetailsResult.AddCardRequired -> {
            loadingState.value = false
            onDismiss.invoke()
        }
        // Other routes are not this screen's results.
        else -> {}
    }
}
