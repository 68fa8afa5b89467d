/*
 * Plain string type, applied to the ProductDescription argument of the description route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ProductUrlKeyArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
