/*
 * Forwards an info string to onInfo; does nothing when callbacks is null.
 */
package app.coupon.ui

class InfoCallbackRelay(@JvmField val callbacks: ProductDetailsActions?) : (String) -> Unit {
    override fun invoke(info: String) {
        callbacks?.onInfo(info)
    }
}
