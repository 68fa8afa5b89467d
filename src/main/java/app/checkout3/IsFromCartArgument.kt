/*
 * Makes IS_FROM_CART a boolean defaulting to false, which lets update_payment open without its
 * query parameter.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IsFromCartArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
