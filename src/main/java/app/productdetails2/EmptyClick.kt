/*
 * Does nothing; ShopHomeScreen's background column passes it as its click handler.
 */
package app.productdetails2

internal object EmptyClick : Function0<Unit> {
    override fun invoke() {
    }
}
