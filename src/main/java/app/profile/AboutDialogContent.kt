/*
 * Draws the About content: unless recomposition may be skipped, it reads the fragment's app
 * version, fills the about string with the current calendar year and passes both to
 * AboutSection.AboutContent.
 */
package app.profile

import androidx.compose.runtime.Composer
import app.more.ui.AboutSection
import app.session.util.ActivityLauncher
import com.eldenex.android.R
import com.eldenex.android.profile.SettingsViewMoreDetailsFragment
import java.util.Calendar

/**
 * Content of the About section: the app version and the about text filled with the current year.
 */
class AboutDialogContent(private val fragment: SettingsViewMoreDetailsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the flags masked with 0xb equal 2 and the composer reports skipping, the whole
        // group is skipped and nothing is emitted.
        if ((flags and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val version = fragment.appInfo.version
        val description = fragment.getString(R.string.app_about).format(
            Calendar.getInstance()[Calendar.YEAR].toString()
        )
        AboutSection.AboutContent(
            version = version,
            description = description,
            onDismiss = { ActivityLauncher.launch(fragment.H0()) },
            composer = composer,
            flags = 0
        )
    }
}
