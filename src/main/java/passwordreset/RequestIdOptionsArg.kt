/*
 * Configures a navigation argument as a nullable String that falls back to an empty string when
 * absent.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object RequestIdOptionsArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.nullable = true
        p1.defaultValue = ""
        p1.type = NavType.StringType
    }
}
