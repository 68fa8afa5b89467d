/*
 * Discards the product it receives; it is ShopHomeScreen's default onItemClick.
 */
package app.productdetails2

import app.product.ShopProduct
internal object NoopItemAction : Function1<ShopProduct, Unit> {
    override fun invoke(value: ShopProduct) {
    }
}
