/*
 * Configures a navigation argument as a String, with no default or nullability set.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object VerificationFlowOptionsArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
