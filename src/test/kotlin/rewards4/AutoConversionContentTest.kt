package rewards4

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import coil.ImageLoader
import com.eldenex.feature.rewards.model.AutoConversionState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import theme.BrandProvider

/** The auto-conversion sheet (job 46): the chosen threshold and time frame are what the sheet reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class AutoConversionContentTest {
    @get:Rule
    val compose = createComposeRule()

    private fun show(state: AutoConversionState, onChange: (Int, Int) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        val brand = galrira.NetworkModule.provideColorTheme(null, context)
        val thresholds = (1..10).map { "${it * 1000} points = $${it * 2}" }
        compose.setContent {
            BrandProvider(brand, ImageLoader(context)) {
                AutoConversionContent(state, thresholds, listOf("6 months", "9 months", "12 months"), onChange)
            }
        }
    }

    @Test
    fun turningOnReportsTheChosenThresholdAndTimeFrame() {
        var chosen: Pair<Int, Int>? = null
        show(AutoConversionState(6615, 6000, 3000, 6, false, true)) { points, months -> chosen = points to months }

        compose.onNodeWithText("3000 points = $6").performClick()
        compose.onNodeWithText("2000 points = $4").performClick()
        compose.onNodeWithText("6 months").performClick()
        compose.onNodeWithText("12 months").performClick()
        compose.onNodeWithText("Turn on").performClick()

        assertEquals(2000 to 12, chosen)
    }

    @Test
    fun updatingIsOnlyOfferedOnceTheSettingsChange() {
        var chosen: Pair<Int, Int>? = null
        show(AutoConversionState(6615, 6000, 3000, 6, true, false)) { points, months -> chosen = points to months }

        compose.onNodeWithText("Update").assertIsNotEnabled()
        compose.onNodeWithText("3000 points = $6").performClick()
        compose.onNodeWithText("5000 points = $10").performClick()
        compose.onNodeWithText("Update").assertIsEnabled().performClick()

        assertEquals(5000 to 6, chosen)
    }
}
