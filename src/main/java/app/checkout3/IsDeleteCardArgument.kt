/*
 * Makes IS_DELETE_CARD a boolean defaulting to false, so the cart route resolves without it
 * supplied.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IsDeleteCardArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.defaultValue = false
        navArgumentBuilder.type = NavType.BoolType
    }
}
