/*
 * Makes a navigation argument a string whose default comes from the constructor.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgumentA(private val defaultValue: String) : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        with(navArgument) {
            type = NavType.StringType
            // The qualifier is needed because inside with, a bare defaultValue means the builder's
            // property.
            defaultValue = this@StringNavArgumentA.defaultValue
        }
    }
}
