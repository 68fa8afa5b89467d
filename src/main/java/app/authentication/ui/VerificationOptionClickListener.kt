/*
 * A shared listener for VerificationOptionItem values that ignores the option it receives.
 */
package app.authentication.ui

import com.eldenex.feature.authentication.model.VerificationOptionItem

object VerificationOptionClickListener : (VerificationOptionItem) -> Unit {
    override fun invoke(option: VerificationOptionItem) { /* No-op */
    }
}
