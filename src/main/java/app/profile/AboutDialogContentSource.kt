package app.profile

import androidx.compose.runtime.Composable
import app.more.ui.AboutContent
import app.session.util.DialogClickHelper
import com.eldenex.android.R
import com.eldenex.android.profile.SettingsViewMoreDetailsFragment
import java.util.Calendar

/*
 * Source form of the Compose-compiler output in AboutDialogContent.kt, which the build leaves out.
 */

/**
 * Content of the About section: the app version and the about text filled with the current year.
 */
class AboutDialogContent(private val fragment: SettingsViewMoreDetailsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val version = fragment.appInfo.version
        // The about text shows the current year.
        val description = Calendar.getInstance()[Calendar.YEAR].toString()
        AboutContent(
            version = version,
            year = description,
            onClick = { DialogClickHelper.handlePositiveClick(fragment.requireActivity()) }
        )
    }
}
