/*
 * Gives the reviews-list route's "ProductReviewInfo" argument the ProductReviewInfoNavType(false)
 * type.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.shop.nav.ProductReviewInfoNavType
internal val SkuDefaultArg: NavArgumentBuilder.() -> Unit =
    { type = ProductReviewInfoNavType(false) }
