/*
 * Click handler for the consent sheet's cancel text: it records a "cancel" consent event with the
 * link flag and runs the completion callback, sending no linking request.
 */
package app.auth.sheets

import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel

class CancelConsentAction(val viewModel : LinkPharmacyConsentViewModel, val linkAccount : Boolean,
            val onDone : ()->Unit) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackConsent("cancel", linkAccount)
        onDone()

    }
}
