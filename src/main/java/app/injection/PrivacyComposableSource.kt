package app.injection

import androidx.compose.runtime.Composable
import app.account.delete.DeleteAccount
import com.eldenex.android.more.PrivacyFragment

/*
 * Source form of the Compose-compiler output in PrivacyComposable.kt, which the build leaves out.
 */

/**
 * Sets up the composable for the [PrivacyFragment]
 *
 */
class PrivacyComposable(private val fragment: PrivacyFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The first action handles the main entry; the second opens the brand URL.
        DeleteAccount(
            PrivacyEntryAction(fragment),
            PrivacyOpenBrandAction(fragment),
        )
    }
}
