/*
 * Types IS_SINGLE_CARD as a boolean, which EditPaymentDestination reads to choose the delete-card
 * behaviour.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IsSingleCardArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
    }
}
