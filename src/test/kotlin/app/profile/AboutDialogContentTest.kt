package app.profile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.core.AppInfo
import com.eldenex.android.profile.SettingsViewMoreDetailsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The app info screen (Info > App info) shows the installed version, this year's copyright and the review entry. */
@RunWith(RobolectricTestRunner::class)
class AboutDialogContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheVersionOfTheInjectedAppInfo() {
        val fragment = SettingsViewMoreDetailsFragment().apply { appInfo = AppInfo(version = "7.3.1") }
        compose.setContent { AboutDialogContent(fragment)() }

        compose.onNodeWithText("Version: 7.3.1").assertExists()
        compose.onNodeWithText("©" + Calendar.getInstance()[Calendar.YEAR]).assertExists()
        compose.onNodeWithText("Review in the app store").assertExists()
    }
}
