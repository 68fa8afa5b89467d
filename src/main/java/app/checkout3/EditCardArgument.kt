/*
 * Gives the EditCard route argument the custom CardInfoNavType, constructed with false.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder

import cart.navtype.CardInfoNavType

internal object EditCardArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = CardInfoNavType(false)
    }
}
