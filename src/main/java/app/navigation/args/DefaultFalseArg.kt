/*
 * Gives the review-form route's "ProductReviewInfo" argument the ProductReviewInfoNavType(false)
 * type.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.shop.nav.ProductReviewInfoNavType
internal val DefaultFalseArg: NavArgumentBuilder.() -> Unit = { type = ProductReviewInfoNavType(false) }
