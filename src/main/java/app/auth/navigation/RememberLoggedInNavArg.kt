/*
 * Declares a boolean argument that is false when absent, so callers may omit it.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object RememberLoggedInNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            defaultValue = false
            type = NavType.BoolType
        }
    }
}
