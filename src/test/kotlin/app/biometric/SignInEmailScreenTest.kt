package app.biometric

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.CheckOnAccountExist
import app.auth.interactor.Login
import app.auth.interactor.LogoutInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.EventSink
import app.logging.Reporter
import app.preferences.PreferenceManager
import coil.ImageLoader
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import com.eldenex.settle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.UserPreferences
import signin.state.SignInMode
import stubs.server.StubServer
import theme.BrandProvider

/**
 * The email step of sign-in (job 9) through its form: a known email goes on to the password step,
 * an unknown one asks first and then goes on to account creation.
 */
@RunWith(RobolectricTestRunner::class)
class SignInEmailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun stop() = StubServer.stop()

    @Test
    fun knownEmailContinuesToPasswordAndUnknownEmailAsksToCreateAnAccount() {
        val app = RuntimeEnvironment.getApplication()
        val server = FakeServer()
        val sessions = server.sessions
        val reporter = AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        })
        val accounts = AccountRepository(
            server.retrofit.create(AuthenticationService::class.java),
            server.retrofit.create(UserService::class.java),
            sessions,
            object : Labeled { override val label = "sensor" }
        )
        val viewModel = SignInEmailViewModel(
            CheckOnAccountExist(accounts, reporter),
            UserPreferences(app, PreferenceManager(app.getSharedPreferences("sign-in-email-screen", 0), Gson(), SubmitRecordInteractor(sessions), sessions)),
            LogoutInteractor(sessions),
            Login(sessions, reporter),
            SavedStateHandle(),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        )
        val continued = mutableListOf<List<Any>>()
        val brand = galrira.NetworkModule.provideColorTheme(null, app)
        compose.setContent {
            BrandProvider(brand, ImageLoader(app)) {
                SignInEmailScreen(viewModel, onAuthenticationCompleted = {}) { exists, name, mode, keep ->
                    continued += listOf(exists, name, mode, keep)
                }
            }
        }

        compose.onNodeWithText("Email or username").performTextInput("jane@example.com")
        compose.onNodeWithText("Continue").performClick()
        compose.settle { continued.isNotEmpty() }
        assertEquals(listOf(true, "jane@example.com", SignInMode.SIGN_IN, false), continued.single())

        compose.onNodeWithText("Email or username").performTextReplacement("new.person@example.com")
        compose.onNodeWithText("Continue").performClick()
        compose.settle { compose.onAllNodesWithText("Create your account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("CONTINUE").performClick()
        compose.settle { continued.size == 2 }
        assertEquals(listOf(false, "new.person@example.com", SignInMode.CREATE_ACCOUNT, false), continued.last())
    }
}
