package components

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kit's text field: typed text goes to the caller, and the error line shows only for a non-blank message. */
@RunWith(RobolectricTestRunner::class)
class AppTextFieldTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun typedTextIsReportedAndErrorLineShows() {
        val typed = mutableListOf<String>()
        compose.setContent {
            AppTextField(value = "", onValueChange = { typed += it }, placeholder = "ZIP", singleLine = true, errorMessage = "No store found")
        }
        compose.onNodeWithText("No store found").assertExists()
        compose.onNodeWithText("ZIP").performTextInput("12345")
        assertEquals(listOf("12345"), typed)
    }

    @Test
    fun blankErrorMessageShowsNoErrorLine() {
        compose.setContent { AppTextField(value = "abc", onValueChange = {}, errorMessage = "  ") }
        compose.onAllNodesWithText("  ").assertCountEquals(0)
        compose.onNodeWithText("abc").assertExists()
    }
}
