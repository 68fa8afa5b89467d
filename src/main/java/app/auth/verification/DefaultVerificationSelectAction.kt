/*
 * Provides a do-nothing callback with the same five parameters, used as the default
 * onOptionSelected of AccountVerificationOptionsScreen, so without a handler a sent code leads
 * nowhere.
 */
package app.auth.verification

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

public object DefaultVerificationSelectAction : Function5<String, VerificationOptionItem, String?, String?, UserDetails?, Unit> {
    override fun invoke(requestId: String, option: VerificationOptionItem, userName: String?, verificationFlow: String?, userDetails: UserDetails?) {
        // no-op
    }
}
