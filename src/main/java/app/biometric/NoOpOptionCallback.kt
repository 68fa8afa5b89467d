package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * Default onEmailCodeSent for AddRewardsScreen; it accepts the request id, chosen option, user
 * name, flow and user details, then discards them.
 */
internal object NoOpOptionCallback : (String, VerificationOptionItem, String?, String?, UserDetails) -> Unit {
    override fun invoke(
        requestId: String,
        option: VerificationOptionItem,
        userName: String?,
        verificationFlow: String?,
        userDetails: UserDetails
    ) {}
}
