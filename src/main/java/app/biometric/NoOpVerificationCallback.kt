package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * Default onEmailCodeSent for AddRewardsEffects; it receives the request id, option, user name,
 * flow and user details, all unused.
 */
internal object NoOpVerificationCallback : (String, VerificationOptionItem, String?, String?, UserDetails) -> Unit {
    override fun invoke(
        requestId: String,
        option: VerificationOptionItem,
        userName: String?,
        verificationFlow: String?,
        userDetails: UserDetails
    ) {}
}
