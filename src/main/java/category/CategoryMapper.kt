package category

import app.cart3.CategoryFragment
import app.product.ShopProduct

/**
 * Maps a category fragment to the shop's category model; url key, path and name are required,
 * the app image may be absent.
 */
object CategoryMapper {
    fun map(categoryFragment: CategoryFragment): ShopProduct = ShopProduct(
        categoryFragment.uid,
        categoryFragment.urlKey!!,
        categoryFragment.urlPath!!,
        categoryFragment.name!!,
        categoryFragment.mobileAppImage
    )
}

fun CategoryFragment.toShopProduct(): ShopProduct = CategoryMapper.map(this)
