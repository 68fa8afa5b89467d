/*
 * Routes a tapped privacy screen row, picked by its string resource, to a destination. Four rows
 * open a page in the in-app web view through WebViewNavigationAction, passing the same address as
 * both the remote and the local url along with a title resource. Each of those rows then logs an
 * analytics event named after the row. The delete-account row instead swaps the fragment's compose
 * view content for PrivacyComposable, and unknown items are ignored.
 */
package app.injection

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.PrivacyFragment
import app.settings.model.PrivacyItem

class PrivacyLinkHandler(private val fragment: PrivacyFragment) : (PrivacyItem) -> Unit {
    override fun invoke(item: PrivacyItem) {
        when (item.itemName) {
            R.string.privacy_policy -> {
                // Navigation runs before tracking, so if navigate throws, the event is not logged.
                fragment.findNavController().navigate(
                    WebViewNavigationAction(
                        "https://www.pharmacy.example/legal/privacy-policy",
                        R.string.profile_privacy,
                        "https://www.pharmacy.example/legal/privacy-policy"
                    )
                )
                fragment.viewModel.trackEvent("info:privacy policy")
            }

            R.string.terms_condition -> {
                fragment.findNavController().navigate(
                    WebViewNavigationAction(
                        "https://www.pharmacy.example/legal/terms-conditions",
                        R.string.profile_terms,
                        "https://www.pharmacy.example/legal/terms-conditions"
                    )
                )
                fragment.viewModel.trackEvent("info:terms & conditions")
            }

            // The California privacy rights row and the do-not-sell row both use the
            // profile_contact title resource.
            R.string.california_privacy_rights -> {
                fragment.findNavController().navigate(
                    WebViewNavigationAction(
                        "https://www.pharmacy.example/legal/privacy-policy#ccpa",
                        R.string.profile_contact,
                        "https://www.pharmacy.example/legal/privacy-policy#ccpa"
                    )
                )
                fragment.viewModel.trackEvent("info:california privacy rights")
            }

            R.string.do_not_sell_information -> {
                fragment.findNavController().navigate(
                    WebViewNavigationAction(
                        "https://privacyportal-cdn.onetrust.com/dsarwebform/YOUR_TENANT_ID/YOUR_FORM_ID.html",
                        R.string.profile_contact,
                        "https://privacyportal-cdn.onetrust.com/dsarwebform/YOUR_TENANT_ID/YOUR_FORM_ID.html"
                    )
                )
                fragment.viewModel.trackEvent("info:do not sell my info")
            }

            R.string.delete_my_account -> {
                // binding!! throws NullPointerException if the fragment's view binding is null,
                // and the cast fails unless composeView is a ComposeView.
                fragment.setComposeContent(
                    fragment.binding!!.composeView as ComposeView,
                    { PrivacyComposable(fragment).invoke() }
                )
            }

            else -> {}
        }
    }
}
