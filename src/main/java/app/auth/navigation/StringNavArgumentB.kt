/*
 * Configures a string navigation argument that falls back to the constructor's value.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgumentB(private val defaultValue: String) : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        with(navArgument) {
            type = NavType.StringType
            // Without this qualifier, the right side would read the builder's own defaultValue.
            defaultValue = this@StringNavArgumentB.defaultValue
        }
    }
}
