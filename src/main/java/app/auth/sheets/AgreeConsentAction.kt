/*
 * Click handler for the consent sheet's agree button: it records an "i agree" consent event with
 * the link flag, runs the caller's completion callback, then passes a link-family-member auth
 * intent to the view model's repository.
 */
package app.auth.sheets

import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.analytics.bridge.invokeWith
import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel

class AgreeConsentAction(
    val viewModel: LinkPharmacyConsentViewModel,
    val linkAccount: Boolean,
    val onDone: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackConsent("i agree", linkAccount)
        onDone()
        viewModel.repository.invokeWith(
            AuthEventInteractor.Params(
                AuthIntent.LINK_FAMILY_MEMBER
            )
        )
    }
}
