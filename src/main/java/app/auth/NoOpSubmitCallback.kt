/*
 * Provides a five-argument submit callback that does nothing; PasswordResetEffects uses it as its
 * default success handler.
 */
package app.auth

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

object NoOpSubmitCallback :
    (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: List<VerificationOptionItem>, p5: UserDetails): Unit = Unit
}
