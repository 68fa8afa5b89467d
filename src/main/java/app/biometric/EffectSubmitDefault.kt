/*
 * No-op default for ConnectPharmacyEffect's onSubmit; it takes the request id, user name,
 * verification flow, options and user details and discards them.
 */
package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

object EffectSubmitDefault:(String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit {
    override fun invoke(
        requestId: String,
        userName: String,
        verificationFlow: String,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ){
        //do nothing
    }
}
