package app.order.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.authentication.EldeNexAuthenticationRepository
import app.cart.compose.OrderConfirmationScreen
import app.contract.Labeled
import featureflag.FeatureFlagUseCase
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.network3.Environment
import com.eldenex.android.R
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav
import com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pricing.BonusCashReward
import pricing.USD_CURRENCY
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Jobs 77 (the confirmation) and 50 (rewards earned after a purchase): the order confirmation route's screen, through
 * OrderConfirmationViewModel with the placed order's navigation arguments, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }

    @After
    fun tearDown() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private fun viewModel(reward: Float?): OrderConfirmationViewModel {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl(Environment.fromSettings().baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", retrofit.create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        val sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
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
        compose.waitUntil(10_000) {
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
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTextCount(context.getString(R.string.order_confirmation_title)) > 0
        }
        compose.onNodeWithText(context.getString(R.string.sign_up_or_login)).assertDoesNotExist()
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
