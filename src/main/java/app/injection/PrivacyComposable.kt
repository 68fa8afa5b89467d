/*
 * Draws the PrivacyFragment's DeleteAccount screen. Its entry callback is a PrivacyEntryAction and
 * its link callback a PrivacyOpenBrandAction, both bound to the fragment.
 */
package app.injection

import androidx.compose.runtime.Composer
import app.account.delete.DeleteAccount
import com.eldenex.android.more.PrivacyFragment

/**
 * Sets up the composable for the [PrivacyFragment]
 *
 */
class PrivacyComposable(private val fragment: PrivacyFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Under mask 0b1011, changed = 0b10 with skipping on leaves the earlier content in place.
        if ((changed and 0b1011) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DeleteAccount(
                PrivacyEntryAction(fragment),
                PrivacyOpenBrandAction(fragment),
                composer,
                0,
                0
            )
        }
    }
}
