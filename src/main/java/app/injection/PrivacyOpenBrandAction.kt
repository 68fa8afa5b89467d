package app.injection

import links.ExternalLinkHandler
import com.eldenex.android.more.PrivacyFragment

/**
 * This gets used in the [DeleteAccount] composable.
 * Opens the brand's URL with the fragment's context
 */
class PrivacyOpenBrandAction(private val fragment: PrivacyFragment) :
    () -> Unit {
    override fun invoke() {
        // The context comes from the fragment at tap time, so the tap must happen while attached.
        ExternalLinkHandler.open(activity = fragment.requireActivity(), url = fragment.brand.urls.patientPrivacyPolicy)
    }

}
