package app.stepper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart row's quantity stepper: steps stay inside the range, and a caller's value is only reported. */
@RunWith(RobolectricTestRunner::class)
class CounterStepperTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun stepsStopAtTheEndsOfTheRange() {
        val quantity = mutableStateOf(2)
        val reported = mutableListOf<Int>()
        compose.setContent { CounterStepper(valueState = quantity, range = 1..3, onValueChange = { reported += it }) }
        compose.onNodeWithContentDescription("Increase quantity").performClick()
        compose.onNodeWithContentDescription("Increase quantity").assertIsNotEnabled()
        compose.onNodeWithContentDescription("Decrease quantity").performClick()
        compose.onNodeWithContentDescription("Decrease quantity").performClick()
        compose.onNodeWithContentDescription("Decrease quantity").assertIsNotEnabled()
        assertEquals(listOf(3, 2, 1), reported)
        assertEquals(1, quantity.value)
    }

    @Test
    fun callerValueIsReportedNotChanged() {
        val quantity = mutableStateOf(7)
        val reported = mutableListOf<Int>()
        compose.setContent { CounterStepper(valueState = quantity, value = 5, onValueChange = { reported += it }) }
        compose.onNodeWithContentDescription("Increase quantity").performClick()
        assertEquals(listOf(6), reported)
        assertEquals(7, quantity.value)
    }
}
