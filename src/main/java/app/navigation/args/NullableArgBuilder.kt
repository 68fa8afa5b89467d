/*
 * Nullable argument of type CategoryNavType(true), applied to category_info on the category route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.shop.nav.CategoryNavType
internal val NullableArgBuilder: NavArgumentBuilder.() -> Unit = {
    nullable = true
    type = CategoryNavType(true)
}
