package app.order.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.billing.CardServerTest
import app.cart.compose.OrderConfirmationScreen
import featureflag.FeatureFlagUseCase
import com.eldenex.android.R
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav
import com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pricing.BonusCashReward
import pricing.USD_CURRENCY

/**
 * Jobs 77 (the confirmation) and 50 (rewards earned after a purchase): the order confirmation route's screen, through
 * OrderConfirmationViewModel with the placed order's navigation arguments, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun viewModel(reward: Float?): OrderConfirmationViewModel {
        val arguments = SavedStateHandle(mapOf(
            "OrderNumber" to "000012345",
            "OrderInfo" to OrderConfirmationInfoNav("guest@example.com", "1 Main St, Springfield, IL 62701", 3, reward),
        ))
        return OrderConfirmationViewModel(GetAuthStatus(sessions), FeatureFlagUseCase(flags), arguments, MultiActionInteractor(sessions))
    }

    @Test
    fun aGuestSeesTheOrderAndTheBonusCashItEarnsAndCanSignUpFromTheBanner() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = viewModel(3.5f)
        var logins = 0
        compose.setContent { OrderConfirmationScreen(viewModel, login = { logins++ }, enrollInWellness = {}) }
        compose.waitUntil(20_000) {
            compose.onAllNodesWithTextCount(context.getString(R.string.order_confirmation_title)) > 0
        }

        compose.onNodeWithText(context.getString(R.string.order_confirmation_email, "guest@example.com")).assertExists()
        compose.onNodeWithText("1 Main St, Springfield, IL 62701").assertExists()
        compose.onNodeWithText("3 ${context.getString(R.string.items)}").assertExists()
        compose.onNodeWithText(" #000012345", substring = true).assertExists()
        // The earned bonus cash is offered to the signed-out buyer with the sign-up button
        val amount = BonusCashReward.format(BonusCashReward(3.5f, USD_CURRENCY))
        compose.onNodeWithText(amount, substring = true).assertExists()
        compose.onNodeWithText(context.getString(R.string.sign_up_or_login)).performScrollTo().performClick()
        assertEquals(1, logins)
    }

    @Test
    fun anOrderThatEarnsNoBonusCashShowsNoRewardsBanner() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = viewModel(null)
        compose.setContent { OrderConfirmationScreen(viewModel, login = {}, enrollInWellness = {}) }
        compose.waitUntil(20_000) {
            compose.onAllNodesWithTextCount(context.getString(R.string.order_confirmation_title)) > 0
        }
        compose.onNodeWithText(context.getString(R.string.sign_up_or_login)).assertDoesNotExist()
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
