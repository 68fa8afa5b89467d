/*
 * Does nothing; ShopHomeScreen uses it as the default search-click callback.
 */
package app.productdetails2

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
