package c1

import android.net.Uri
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import json.toJson

/**
 * Builds the string routes of the shop's product graph (registered by app.navigation.args.ShopNavGraph); every
 * route starts with "shop/{UrlKey}".
 */
object RouteHelper {
    /** "shop/[productUrlKey]/[path]". */
    fun prefixedRoute(productUrlKey: String, path: String): String = "shop/$productUrlKey/$path"

    /** The details route "shop/{UrlKey}/details/{CATEGORY_PATH_PART}". */
    fun productRoute(productUrlKey: String, categoryPath: String): String =
        prefixedRoute(productUrlKey, "details/${Uri.encode(categoryPath)}")

    /** The review form route "shop/{UrlKey}/review/{SKU}/{ProductReviewInfo}", the info as JSON. */
    fun reviewRoute(productUrlKey: String, sku: String, productReviewInfo: ProductReviewInfoNav): String =
        prefixedRoute(productUrlKey, "review/$sku/${Uri.encode(productReviewInfo.toJson())}")
}
