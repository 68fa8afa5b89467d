/*
 * Declares a Boolean navigation argument that defaults to false when the route omits it.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IsSavedCardsAvailableArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType as NavType<Any?>
        navArgument.defaultValue = false
    }
}
