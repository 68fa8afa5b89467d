package rewards4

import account.auth.AuthIntent
import account.auth.Credentials
import analytics2.AnalyticsEvent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.GetAuthToken
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.logging.EventSink
import app.reward.repository.EldeNexCouponRepository
import com.eldenex.feature.reward.data.rest.CouponService
import com.eldenex.feature.rewards.model.CouponDetailsState
import com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reward.interactor.ClipProductCoupon
import stubs.server.StubServer

/** The coupon details sheet (job 53): a signed-in member taps Clip, the sheet reports the row's result and shows the coupon clipped. */
@RunWith(RobolectricTestRunner::class)
class CouponDetailsSheetTest {
    @get:Rule
    val compose = createComposeRule()

    private val sessions = FakeServer().sessions
    private val state = CouponDetailsState(
        false, "5002", "Save \$1 on Glow", "Limit one", "\$1.00 off", "Glow", "", "digital", "Dec 1", "Dec 31", 4,
        true, true, false, 10L,
    )

    @After
    fun stop() = StubServer.stop()

    private fun viewModel(email: String = "jane@example.com", password: String = "Secret123"): CouponDetailsViewModel {
        sessions.setCurrentUser(runBlocking { sessions.performRequest(Credentials(email, password)).getOrThrow() })
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("x-auth-token", "L2C-1001").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return CouponDetailsViewModel(
            ClipProductCoupon(EldeNexCouponRepository(retrofit.create(CouponService::class.java))), sessions,
            AuthEventInteractor(MultiActionInteractor(sessions)),
            AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) {} }),
            GetAuthStatus(sessions), GetAuthToken(sessions),
        )
    }

    @Test
    fun clippingFromTheSheetReportsTheRowAndShowsTheCouponClipped() {
        val viewModel = viewModel()
        var result: Pair<Int, Boolean>? = null
        compose.setContent {
            CouponItemDetailsContent(
                viewModel = viewModel, state = state,
                onClippedSuccess = { position, clipped -> result = position to clipped },
                navigateToLoginScreen = { _, _ -> }, loginInfo = { _, _ -> },
            )
        }
        compose.onNodeWithText("Save \$1 on Glow").assertExists()
        compose.onNodeWithText("Clip").performClick()
        compose.settle { result != null }
        assertEquals(4 to true, result)
        compose.onNodeWithText("Clipped").assertExists()
    }

    @Test
    fun aSignedInNonMemberTappingClipIsOfferedTheWellnessSignUpInsteadOfASpinner() {
        val viewModel = viewModel("sam@example.com", "Passw0rd!")
        compose.setContent {
            CouponItemDetailsContent(
                viewModel = viewModel, state = state,
                onClippedSuccess = { _, _ -> }, navigateToLoginScreen = { _, _ -> }, loginInfo = { _, _ -> },
            )
        }
        compose.onNodeWithText("Clip").performClick()
        compose.waitForIdle()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true).assertDoesNotExist()
        assertEquals(listOf(AuthIntent.SHOW_WELLNESS_SIGNUP), sessions.getSessionScope().replayCache)
    }
}
