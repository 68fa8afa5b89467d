package app.more.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.settings.model.InfoItem
import com.eldenex.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info screen (InfoFragment's content) lists about, FAQs and app info; a tap hands on that entry. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappingAnEntryHandsOnWhichOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tapped = mutableListOf<Int>()
        compose.setContent { AboutScreen(onItemClick = { info: InfoItem -> tapped += info.itemName }) }

        compose.onNodeWithText(context.getString(R.string.about_eldenex, context.getString(R.string.brand_name))).assertExists()
        compose.onNodeWithText("FAQs").performClick()
        compose.onNodeWithText("App info").performClick()
        assertEquals(listOf(R.string.faqs, R.string.app_info), tapped)
    }
}
