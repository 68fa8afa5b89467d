/*
 * Configures a navigation argument so its value is read and written through CardDetailsNavType,
 * constructed with false.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import cart.navtype.CardDetailsNavType

object CardInfoArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = CardDetailsNavType(false) as NavType<Any?>
    }
}
