/*
 * No-op default for ConnectPharmacyScreen's onSubmit, which the screen passes on to
 * ConnectPharmacyEffect; all five arguments are ignored.
 */
package app.biometric

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem

object ScreenSubmitDefault:(String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit{
    override fun invoke(
        requestId: String,
        userName: String,
        verificationFlow: String,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ){
        // do nothing
    }
}
