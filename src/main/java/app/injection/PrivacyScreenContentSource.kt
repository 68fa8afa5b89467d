package app.injection

import androidx.compose.runtime.Composable
import com.eldenex.android.more.PrivacyFragment
import app.more.ui.LegalLinks

/*
 * Source form of the Compose-compiler output in PrivacyScreenContent.kt, which the build leaves out.
 */

/**
 * Compose body for the privacy screen: the legal links, with the delete-account entry for a
 * signed-in account.
 */
class PrivacyScreenContent(private val fragment: PrivacyFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LegalLinks(
            PrivacyLinkHandler(fragment),
            fragment.viewModel.accountManager.isLoggedIn()
        )
    }
}
