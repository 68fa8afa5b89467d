package app.biometric

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetPasswordResetOptions
import app.auth.interactor.Login
import app.auth.interactor.SaveEventInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.EventSink
import app.logging.Reporter
import app.message.ConnectPharmacyUiState
import app.preferences.PreferenceManager
import coil.ImageLoader
import com.eldenex.android.R
import com.eldenex.android.signup.RecoveryHost
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import com.eldenex.settle
import com.google.gson.Gson
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import preferences.UserPreferences
import signin.state.SignInMode
import theme.BrandProvider
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FingerPrintSubmitActionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var host: ActivityController<RecoveryHost>? = null

    /** The screen's activity goes away with the test. */
    @After
    fun close() {
        host?.destroy()
    }

    @Test
    fun biometricSetupStoresTheCredentialsWithTheRememberMeChoice() {
        val sessions = FakeServer { _, _ -> 404 to "{}" }.sessions
        sessions.setRememberMe(true)
        val viewModel = FingerPrintSetupViewModel(
            SavedStateHandle(mapOf("USERNAME" to "jane@example.com", "USE_BIOMETRIC_CHECK" to true)),
            SaveEventInteractor(sessions)
        )
        var finished = false

        FingerPrintSubmitAction(viewModel) { finished = true }("Secret123")

        val stored = sessions.getCartState()!!
        assertEquals("jane@example.com", stored.username)
        assertEquals("Secret123", stored.password)
        assertTrue(stored.isBiometricEnabled && stored.useBiometricCheckEnabled && stored.isKeepMeLoggedIn)
        assertTrue(finished)

        sessions.setRememberMe(false)
        FingerPrintSubmitAction(viewModel) {}("Secret123")
        assertFalse(sessions.getCartState()!!.isKeepMeLoggedIn)
    }

    /**
     * Job 11: answering the set-up screen ends the first-time set-up: the next password step shows the biometric
     * switch and no longer forces biometric sign-in on (nor tells of it).
     */
    @Test
    fun takingTheBiometricSetUpShowsTheSwitchOnTheNextPasswordStepInsteadOfForcingIt() {
        val activity = Robolectric.buildActivity(RecoveryHost::class.java).setup().also { host = it }.get()
        val server = FakeServer { _, _ -> 404 to "{}" }
        val reporter = AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        })
        val analytics = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        val passwordStep = SignInPasswordViewModel(
            SavedStateHandle(mapOf("USERNAME" to "jane@example.com")), Login(server.sessions, reporter),
            UserPreferences(activity, PreferenceManager(activity.getSharedPreferences("set-up-test", 0), Gson(), SubmitRecordInteractor(server.sessions), server.sessions)),
            GetPasswordResetOptions(AccountRepository(server.retrofit.create(AuthenticationService::class.java), server.retrofit.create(UserService::class.java), server.sessions, object : Labeled { override val label = "" }), reporter, analytics),
            analytics
        )
        val answered = mutableStateOf(false)
        val signedIn = mutableListOf<Boolean>()
        activity.setContent {
            BrandProvider(galrira.NetworkModule.provideColorTheme(null, activity), ImageLoader(activity)) {
                if (!answered.value) BiometricSignInContent(onSuccess = { answered.value = true }, onNotNowClick = {})
                else SignInPasswordView(ConnectPharmacyUiState(), SignInMode.SIGN_IN, passwordStep, saveCredentials = true) { _, _, biometric -> signedIn += biometric }
            }
        }

        compose.onNodeWithText("Use biometrics").performClick()
        compose.settle { compose.onAllNodesWithText("Use biometric sign-in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Password").performTextInput("Secret123")
        compose.onAllNodesWithText("Sign in").filter(hasClickAction()).onFirst().performClick()
        compose.settle { signedIn.isNotEmpty() }
        assertEquals(listOf(false), signedIn)
        assertFalse(ShadowToast.getTextOfLatestToast() == activity.getString(R.string.biometric_sign_in_offer))
        // The focused password field leaves the composition (its blinking cursor would keep later tests' Compose busy).
        answered.value = false
        compose.waitForIdle()
    }
}
