/*
 * Supplies the InfoFragment's Compose content by drawing AboutScreen with an InfoNavigationHandler
 * bound to the fragment.
 */
package app.injection

import androidx.compose.runtime.Composer
import app.more.ui.AboutScreen
import com.eldenex.android.more.InfoFragment

/** Composable content of the [InfoFragment], showing the about screen */
class InfoFragmentComposable(private val fragment: InfoFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 0b10 and the composer skipping, the group is skipped and the earlier
        // output stays.
        if ((changed and 0b1011) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AboutScreen(InfoNavigationHandler(fragment), composer, 0, 0)
        }
    }
}
