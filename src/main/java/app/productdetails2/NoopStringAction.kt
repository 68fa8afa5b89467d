/*
 * Ignores any string it receives; ShopSearchHeader passes it to the disabled search field.
 */
package app.productdetails2

internal object NoopStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
