/*
 * Configures a Boolean navigation argument that defaults to false, so the flag reads false unless
 * supplied.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object VerificationFailureArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.defaultValue = false
        p1.type = NavType.BoolType
    }
}
