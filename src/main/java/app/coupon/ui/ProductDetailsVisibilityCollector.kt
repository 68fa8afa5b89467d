package app.coupon.ui

import androidx.compose.runtime.MutableState
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel.UiEvent
import event.ViewEvent
import kotlinx.coroutines.CoroutineScope
// Shows the state while a coupon is being clipped and hides it once clipping ends
class ProductDetailsVisibilityCollector(
    @JvmField val state: ViewEvent?,
    @JvmField val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Sets the state only for clipping events. Any other event, including null, leaves the current
     * visibility unchanged, so a later unrelated event does not hide it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            is UiEvent.ClippingCoupon -> visibleState.value = true
            is UiEvent.CouponClipped,
            is UiEvent.ClipCouponFailure -> visibleState.value = false
            else -> Unit
        }
    }
}
