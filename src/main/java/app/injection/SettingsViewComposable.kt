/*
 * Supplies the SettingsViewFragment's Compose content by drawing MoreList with a
 * SettingsNavigationHandler for the fragment.
 */
package app.injection

import androidx.compose.runtime.Composer
import app.more.ui.MoreList
import com.eldenex.android.more.SettingsViewFragment

/** Composable content of the [SettingsViewFragment], showing the settings list */
class SettingsViewComposable(private val fragment: SettingsViewFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Content runs again unless the masked flags equal 0b10 and the composer is skipping. For
        // example, changed = 0b11 fails the test.
        if ((changed and 0b1011) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MoreList(SettingsNavigationHandler(fragment), composer, 0, 0)
        }
    }
}
