/*
 * Provides a do-nothing five-argument callback, used as the default onOptionSelected of
 * VerificationOptionsEffects, so a sent-code event is ignored when no handler is passed.
 */
package app.auth.verification

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

public object DefaultVerificationChangeAction : Function5<String, VerificationOptionItem, String?, String?, UserDetails?, Unit> {
    override fun invoke(requestId: String, option: VerificationOptionItem, userName: String?, verificationFlow: String?, userDetails: UserDetails?) {
        // no-op
    }
}
