/*
 * Makes a string argument optional by giving it the constructor's default; the qualified this
 * selects the class field over the builder's.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class DefaultStringNavArg(val defaultValue: String) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            defaultValue = this@DefaultStringNavArg.defaultValue
        }
    }
}
