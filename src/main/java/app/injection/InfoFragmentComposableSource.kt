package app.injection

import androidx.compose.runtime.Composable
import app.more.ui.AboutScreen
import com.eldenex.android.more.InfoFragment

/*
 * Source form of the Compose-compiler output in InfoFragmentComposable.kt, which the build leaves out.
 */

/** Composable content of the [InfoFragment], showing the about screen */
class InfoFragmentComposable(private val fragment: InfoFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AboutScreen(InfoNavigationHandler(fragment))
    }
}
