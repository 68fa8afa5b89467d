package app.injection

import app.session.util.UrlOpener
import com.eldenex.android.more.PrivacyFragment

/**
 * This gets used in the [DeleteAccount] composable.
 * Opens the brand's URL with the fragment's context
 */
class PrivacyOpenBrandAction(private val fragment: PrivacyFragment) :
    () -> Unit {
    override fun invoke() {
        // The context comes from the fragment at tap time, so the tap must happen while attached.
        UrlOpener.open(context = fragment.H0(), url = fragment.brand.urls.url)
    }

}
