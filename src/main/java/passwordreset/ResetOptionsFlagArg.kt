/*
 * Sets the argument's type to a VerificationOptionsNavType built with isNullableAllowed false,
 * giving no default value.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import authentication.navtype.VerificationOptionsNavType

object ResetOptionsFlagArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = VerificationOptionsNavType(
            isNullableAllowed = false
        )
    }
}
