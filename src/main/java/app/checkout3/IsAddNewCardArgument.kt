/*
 * Types IS_ADD_NEW_CARD as a string, so a value like "Y" from PaymentStatusCallback arrives
 * unparsed.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IsAddNewCardArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }
}
