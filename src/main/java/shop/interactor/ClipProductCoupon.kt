/*
 * Calls checkAccount with the coupon code and returns that Result unchanged. A success fires a
 * CouponClip event, and a failure is logged to the reporter.
 */
package shop.interactor

import api.AccountApi
import app.analytics.bridge.AepEventForwarder
import app.dialog.launchWith
import app.logging.Reporter
import app.product.CouponClip
import core.usecase.SuspendableAction
class ClipProductCoupon(
    private val couponRepository: AccountApi,
    private val analyticsManager: Reporter,
    private val eventBus: AepEventForwarder
) : SuspendableAction<String, Boolean> {
    override suspend fun invoke(couponCode: String): Result<Boolean> {
        val result = couponRepository.checkAccount(couponCode)

        result.onSuccess {
            // Runs only on success, so a failed call emits no clip event.
            eventBus launchWith CouponClip(couponCode)
        }

        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("shop_clip_product_coupon", it)
        }

        return result
    }
}
