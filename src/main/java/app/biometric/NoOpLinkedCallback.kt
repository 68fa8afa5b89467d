package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * Default onVerificationOptions for AddRewardsEffects; it ignores the request id, user name, flow,
 * options and user details it receives.
 */
internal object NoOpLinkedCallback : (String, String?, String?, List<VerificationOptionItem>, UserDetails) -> Unit {
    override fun invoke(
        requestId: String,
        userName: String?,
        verificationFlow: String?,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ) {}
}
