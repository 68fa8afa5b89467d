/*
 * Nullable string argument with default "search", used for the query parameter of the catalog
 * search route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val SearchQueryArg: NavArgumentBuilder.() -> Unit = {
    nullable = true
    type = NavType.StringType
    defaultValue = "search"
}
