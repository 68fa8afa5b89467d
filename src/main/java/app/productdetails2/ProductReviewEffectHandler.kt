/*
 * Maps the current review form effect to user feedback. A submitted form shows a success toast and
 * then runs onSuccess. A failed submit shows a failure toast. Any other value, including null, is
 * ignored.
 */
package app.productdetails2

import android.content.Context
import androidx.compose.runtime.State
import toast.ToastHostState
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel
import app.ui2.Destination
/** Handles one-time review form effects from [ProductReviewFormViewModel]. */
internal suspend fun ProductReviewEffectHandler(
    snackbarHostState: ToastHostState,
    context: Context,
    onSuccess: () -> Unit,
    effectState: State<Destination?>,
) {
    when (val effect = effectState.value) {
        is ProductReviewFormViewModel.FormEvent.Submitted -> {
            snackbarHostState.showToast(context.getString(R.string.review_success), 0)
            // This is reached only after the success toast call, so onSuccess never runs for a
            // failure or any other value.
            onSuccess()
        }

        is ProductReviewFormViewModel.FormEvent.ReviewSubmitFailure ->
            snackbarHostState.showToast(context.getString(R.string.review_failure), 0)

        else -> Unit
    }
}
