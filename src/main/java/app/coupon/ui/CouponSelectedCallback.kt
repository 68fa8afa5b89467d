package app.coupon.ui

import app.product.Coupon

/**
 * Adapts onCouponSelected to a function that takes a Coupon; does nothing when callbacks is null.
 */
class CouponSelectedCallback(@JvmField val callbacks: ProductDetailsActions?) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        callbacks?.onCouponSelected()
    }
}
