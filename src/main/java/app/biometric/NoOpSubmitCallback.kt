package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

/**
 * Default onVerificationOptions for AddRewardsScreen; it takes the request id, user name, flow,
 * option list and user details and does nothing.
 */
internal object NoOpSubmitCallback : (String, String?, String?, List<VerificationOptionItem>, UserDetails) -> Unit {
    override fun invoke(
        requestId: String,
        userName: String?,
        verificationFlow: String?,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ) {}
}
