/*
 * Click handler for the consent sheet's close icon: it records a "close" consent event with the
 * link flag and runs the completion callback, sending no linking request.
 */
package app.auth.sheets

import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel

class CloseConsentAction(val viewModel : LinkPharmacyConsentViewModel, val linkAccount : Boolean,
                               val onDone : ()->Unit) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackConsent("close", linkAccount)
        onDone()

    }
}
