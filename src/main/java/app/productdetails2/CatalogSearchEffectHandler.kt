/*
 * Turns the current value of a Compose State into a cart toast. A failed add shows the
 * could-not-be-added message with the product name. A successful add shows the success message
 * with a quantity of 1 and the name.
 */
package app.productdetails2

import android.content.Context
import androidx.compose.runtime.State
import toast.ToastHostState
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
import app.ui2.Destination
/** Handles one-time cart effects (toasts) from [CatalogSearchResultViewModel]. */
internal suspend fun CatalogSearchEffectHandler(
    snackbarHostState: ToastHostState,
    context: Context,
    effectState: State<Destination?>,
) {
    // The state is read once per call, so a later change needs another call. A null or unmatched
    // value hits the else branch and shows nothing.
    when (val effect = effectState.value) {
        is CatalogSearchResultViewModel.CartEvent.PlpAddToCartFailure ->
            snackbarHostState.showToast(
                context.getString(R.string.could_not_be_added_to_cart, effect.name),
                0,
            )
        is CatalogSearchResultViewModel.CartEvent.PlpAddedToCart ->
            snackbarHostState.showToast(
                context.getString(R.string.product_successfully_added_to_cart, 1, effect.name),
                0,
            )
        else -> Unit
    }
}
