package app.auth.interactor

import account.auth.Credentials
import app.apierror.ApiException
import app.network2.NetworkErrorType
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.Reporter
import com.eldenex.receive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.signin2.GuestSignInAction
import com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel
import kotlinx.coroutines.flow.produceIn
import signin.QuickSignInOptionsResult
import org.junit.runner.RunWith
import account.auth.BiometricCredentials
import analytics2.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.biometric.PasswordSubmitHandler
import app.logging.EventSink
import app.preferences.PreferenceManager
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel.SignInPasswordEvent
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import preferences.UserPreferences
import app.authentication.AccountRepository
import app.biometric.UsernameSubmitHandler
import app.contract.Labeled
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val reported = mutableListOf<ErrorEvent>()
    private val server = FakeServer()
    private val sessions = server.sessions
    private val reporter = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) { reported += error }
    })
    private val login = Login(sessions, reporter)

    @Test
    fun wrongPasswordIsRefusedAndReportedAndRememberMeIsKeptOnlyAfterSuccess() = runBlocking {
        val refused = login(Login.Params(Credentials("jane@example.com", "not-her-password"), rememberMeSignedIn = true))
        assertEquals(NetworkErrorType.FAILURE, (refused.exceptionOrNull() as ApiException).type)
        assertEquals(listOf("sign_in"), reported.map { it.name })
        assertFalse(sessions.isSessionValid())
        assertFalse("a refused sign-in leaves no session", sessions.isLoggedIn())

        val session = login(Login.Params(Credentials("jane@example.com", "Secret123"), rememberMeSignedIn = true)).getOrThrow()
        assertEquals("jane@example.com", session.username)
        assertTrue(session.casToken.isNotEmpty())
        assertTrue(sessions.isSessionValid())
        assertEquals(session, sessions.getCurrentUser())
        assertEquals(1, reported.size)
    }

    @Test
    fun passwordScreenSignsInTheUserItWasOpenedForAndTracksARefusal() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val tracked = mutableListOf<AnalyticsEvent>()
        val preferences = UserPreferences(app, PreferenceManager(
            app.getSharedPreferences("login-test", 0), Gson(), SubmitRecordInteractor(sessions), sessions))
        val viewModel = SignInPasswordViewModel(
            SavedStateHandle(mapOf("USERNAME" to "jane@example.com", "SIGNIN_INTENTION" to "rewards")),
            login, preferences,
            GetPasswordResetOptions(AccountRepository(server.retrofit.create(AuthenticationService::class.java), server.retrofit.create(UserService::class.java), sessions, object : Labeled { override val label = "" }), reporter, AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData } })
        )
        val events = viewModel.eventFlow.produceIn(this)
        val submit = PasswordSubmitHandler(viewModel)

        submit("not-her-password", false, false)
        assertEquals(SignInPasswordEvent.Idle, receive(events))
        assertTrue((receive(events) as SignInPasswordEvent.SignInFailure).throwable.message.orEmpty().isNotEmpty())
        assertEquals(listOf("errortracked"), tracked.map { it.eventName })

        sessions.setLoginState(BiometricCredentials("jane@example.com", "Secret123", isBiometricEnabled = true))
        submit("Secret123", true, true)
        assertEquals(SignInPasswordEvent.Idle, receive(events))
        assertEquals(SignInPasswordEvent.SignInSuccess("jane@example.com", "Secret123", true, true), receive(events))
        assertEquals(listOf("errortracked", "formcomplete", "loggedin"), tracked.map { it.eventName })
        assertEquals("rewards", tracked[1].evarsMap["eVar173"])

        UsernameSubmitHandler(viewModel)("typed@example.com")
        assertEquals(SignInPasswordEvent.Idle, receive(events))
        assertEquals("G-1001", (receive(events) as SignInPasswordEvent.GettingPasswordOptionsSuccess).options.requestId)
        events.cancel()
    }

    @Test
    fun guestSignsInWithTheRewardsPhoneNumberToGetTheCouponToken() = runBlocking {
        val viewModel = GuestSignInViewModel(CouponQuickSignIn(sessions, reporter))
        val events = viewModel.eventFlow.produceIn(this)
        val submit = GuestSignInAction(viewModel)

        submit("2125550100")
        assertEquals(QuickSignInOptionsResult.QuickSignInOptionsIdle, receive(events))
        assertTrue(receive(events) is QuickSignInOptionsResult.QuickSignInOptionsFailure)
        assertEquals(listOf("rewards_guest_login_via_phone_number"), reported.map { it.name })

        submit("2125550101")
        assertEquals(QuickSignInOptionsResult.QuickSignInOptionsIdle, receive(events))
        assertTrue(receive(events) is QuickSignInOptionsResult.QuickSignInOptionsSuccess)
        assertEquals("L2C-1001", sessions.getAccessToken())
        events.cancel()
    }
}
