/*
 * Callback that does nothing; ShopSearchHeader uses it as its default search action.
 */
package app.productdetails2

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
