/*
 * Plain string type; ShopNavGraph applies it to SKU on the review-form route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ProductReviewInfoArg: NavArgumentBuilder.() -> Unit =
    { type = NavType.StringType }
