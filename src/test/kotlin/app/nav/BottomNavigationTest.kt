package app.nav

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.menu.ComposeMenuItem
import com.eldenex.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {
    @get:Rule
    val compose = createComposeRule()

    private val tabs = listOf(
        ComposeMenuItem(1, R.string.tab_home, R.drawable.ic_ra_home_tab_active, R.drawable.ic_ra_home_tab_inactive),
        ComposeMenuItem(2, R.string.tab_pharmacy, R.drawable.ic_pharmacy_active, R.drawable.ic_pharmacy_inactive),
    )

    @Test
    fun tabsShowCapitalisedTitlesAndForwardClicks() {
        var clicked: Int? = null
        compose.setContent {
            BottomNavigation(tabs, selectedItemMenuId = 1, onItemClick = { clicked = it.menuId; true })
        }
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNodeWithText("Pharmacy").performClick()
        assertEquals(2, clicked)
    }

    @Test
    fun badgeShowsTheCountUpTo99() {
        tabs[1].badgeState.value = 120
        compose.setContent { BottomNavigation(tabs, selectedItemMenuId = 1) }
        compose.onNodeWithText("99").assertExists()
    }
}
