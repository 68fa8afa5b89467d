/*
 * Adapts the clip-coupon action to a no-argument function; does nothing when callbacks is null.
 */
package app.coupon.ui

class ClipCouponCallback(@JvmField val callbacks: ProductDetailsActions?) : () -> Unit {
    override fun invoke() {
        callbacks?.onClipCoupon()
    }
}
