/*
 * Sets the argument's type to a UserDetailsNavType constructed with false, matching
 * UserDetailsArg, with no default value.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import authentication.navtype.UserDetailsNavType

object UserDetailsOptionsArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = UserDetailsNavType(false)
    }
}
