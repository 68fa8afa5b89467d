/*
 * Composable content for the privacy screen. It renders LegalLinks with PrivacyLinkHandler for row
 * taps and the account store's logged-in flag, read at each composition, or skips to the group end
 * when the composer may skip.
 */
package app.injection

import androidx.compose.runtime.Composer
import com.eldenex.android.more.PrivacyFragment
import app.more.ui.LegalLinks

class PrivacyScreenContent(private val fragment: PrivacyFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, params: Int) {
        if (((params and 0xb) != 2) || !composer.skipping) {
            LegalLinks(
                PrivacyLinkHandler(fragment),
                fragment.viewModel.accountStore.isLoggedIn(),
                composer, 0, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
