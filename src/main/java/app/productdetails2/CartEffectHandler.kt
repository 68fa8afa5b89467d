/*
 * Maps the event currently held in effect to a toast built from string resources, naming the
 * product from uiState where the text needs it. A failed add to cart, a successful add and a
 * failed coupon clip each show one toast. Any other value shows nothing.
 */
package app.productdetails2

import android.content.Context
import androidx.compose.runtime.State
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import toast.ToastHostState
suspend fun CartEffectHandler(
    snackbarHostState: ToastHostState,
    context: Context,
    uiState: ProductDetailsViewModel.UiState.Success,
    effect: State<Route2>
) {
    when (effect.value) {
        is ProductDetailsViewModel.UiEvent.AddToCartFailure -> {
            val message = context.getString(
                R.string.could_not_be_added_to_cart,
                uiState.product.name
            )

            snackbarHostState.showToast(message, 0)
        }
        is ProductDetailsViewModel.UiEvent.AddedToCart -> {
            // The is check does not smart-cast effect.value, because it is read through a State
            // getter. So the value is read again and cast explicitly to reach quantity.
            val successfullyAdded = effect.value as ProductDetailsViewModel.UiEvent.AddedToCart
            val message = context.getString(
                R.string.product_successfully_added_to_cart,
                successfullyAdded.quantity,
                uiState.product.name
            )

            snackbarHostState.showToast(message, 0)
        }
        is ProductDetailsViewModel.UiEvent.ClipCouponFailure -> {
            snackbarHostState.showToast(
                context.getString(R.string.clipped_failure),
                0
            )
        }
        else -> {}
    }
}
