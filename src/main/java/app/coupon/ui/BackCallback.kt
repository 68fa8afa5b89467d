/*
 * Adapts the back action to a no-argument function; does nothing when callbacks is null.
 */
package app.coupon.ui

class BackCallback(@JvmField val callbacks: ProductDetailsActions?) : () -> Unit {
    override fun invoke() {
        callbacks?.onBack()
    }
}
