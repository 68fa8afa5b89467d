/*
 * String argument with default "search"; RootNavGraph applies it to UrlKey on the category route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val StringArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = "search"
}
