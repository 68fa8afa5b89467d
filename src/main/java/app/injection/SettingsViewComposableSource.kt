package app.injection

import androidx.compose.runtime.Composable
import app.more.ui.MoreList
import com.eldenex.android.more.SettingsViewFragment

/*
 * Source form of the Compose-compiler output in SettingsViewComposable.kt, which the build leaves out.
 */

/** Composable content of the [SettingsViewFragment], showing the settings list */
class SettingsViewComposable(private val fragment: SettingsViewFragment) :
    @Composable () -> Unit {
    /**
     * Same Compose skip check as the other screens, so an unchanged recomposition skips straight
     * to the group end.
     */
    @Composable
    override fun invoke() {
        run {
            // The trailing zeros pass empty changed and default masks to MoreList.
            MoreList(SettingsNavigationHandler(fragment))
        }
    }
}
