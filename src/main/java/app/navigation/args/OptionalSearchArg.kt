/*
 * Non-nullable string argument defaulting to "search"; ShopNavGraph applies it to
 * CATEGORY_PATH_PART on the product-details route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val OptionalSearchArg: NavArgumentBuilder.() -> Unit = {
    nullable = false
    defaultValue = "search"
    type = NavType.StringType
}
