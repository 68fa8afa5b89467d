/*
 * Plain string type; ShopNavGraph applies it to UrlKey on the product-details route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val SkuArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
