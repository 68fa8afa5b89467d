package cart.compose

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's free-shipping banner: the amount still missing below the threshold, free shipping from it on. */
@RunWith(RobolectricTestRunner::class)
class ShippingBannerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun belowTheThresholdShowsWhatIsMissing() {
        compose.setContent { ShippingBannerLayout(amount = 30f, threshold = 35f) }
        compose.onNodeWithText("$5.00 away from free shipping").assertExists()
    }

    @Test
    fun atTheThresholdTheOrderShipsFree() {
        compose.setContent { ShippingBannerLayout(amount = 35f, threshold = 35f) }
        compose.onNodeWithText("Your order ships free!").assertExists()
    }
}
