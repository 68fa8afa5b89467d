/*
 * Single shared function that does nothing, for a caller that needs a no-argument action.
 */
package app.coupon.ui

object NoOpActionS : () -> Unit {
    override fun invoke() {
    }
}
