/*
 * Sets the argument's type to a VerificationOptionItemNavType built with isNullableAllowed false,
 * giving no default value.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import authentication.navtype.VerificationOptionItemNavType

object ResetOptionsArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = VerificationOptionItemNavType(
            isNullableAllowed = false
        )
    }
}
