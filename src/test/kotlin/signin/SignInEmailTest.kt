package signin

import account.auth.BiometricCredentials
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.CheckOnAccountExist
import app.auth.interactor.CreateUbaAccount
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel.CreateUbaEvent
import app.auth.interactor.Login
import app.auth.interactor.LogoutInteractor
import app.auth.interactor.SubmitRecordInteractor
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.EventSink
import app.logging.Reporter
import app.preferences.PreferenceManager
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import com.eldenex.receive
import com.google.gson.Gson
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.UserPreferences

@RunWith(RobolectricTestRunner::class)
class SignInEmailTest {
    private val server = FakeServer()
    private val sessions = server.sessions
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val reporter = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    })

    private val app = RuntimeEnvironment.getApplication()
    private val accounts = AccountRepository(
        server.retrofit.create(AuthenticationService::class.java),
        server.retrofit.create(UserService::class.java),
        sessions,
        object : Labeled { override val label = "sensor" }
    )
    private val preferences = UserPreferences(app, PreferenceManager(app.getSharedPreferences("sign-in-email", 0), Gson(), SubmitRecordInteractor(sessions), sessions))

    private fun viewModel(): SignInEmailViewModel {
        return SignInEmailViewModel(
            CheckOnAccountExist(accounts, reporter),
            preferences,
            LogoutInteractor(sessions),
            Login(sessions, reporter),
            SavedStateHandle(mapOf("USERNAME" to "jane@example.com")),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData } })
        )
    }

    @Test
    fun emailStepSignsInWithStoredBiometricCredentials() = runBlocking {
        val jane = BiometricCredentials("jane@example.com", "Secret123", isBiometricEnabled = true, isKeepMeLoggedIn = false)
        sessions.setLoginState(jane)
        val viewModel = viewModel()
        assertTrue(viewModel.uiState.value.isBiometricEnabled)
        assertEquals("jane@example.com", viewModel.uiState.value.username)
        val events = viewModel.eventFlow.produceIn(this)

        viewModel.signInWithBiometricCredentials(jane, "wrong")
        assertEquals(AccountExistChecking, receive(events))
        assertTrue(receive(events) is SignInFailure)
        assertEquals(listOf("formstart", "errortracked"), tracked.map { it.eventName })
        viewModel.signInWithBiometricCredentials(jane, "Secret123")
        assertEquals(AccountExistChecking, receive(events))
        assertEquals(SignInInProgress, receive(events))
        assertFalse(sessions.isSessionValid()) // the stored keep-me-logged-in choice, not the default
        events.cancel()
    }

    @Test
    fun newAccountIsCreatedOnceForTheEnteredEmailAndDropsStoredBiometricCredentials() = runBlocking {
        sessions.setLoginState(BiometricCredentials("old@example.com", "Secret123", isBiometricEnabled = true))
        val viewModel = CreateUbaAccountViewModel(
            SavedStateHandle(mapOf("USERNAME" to "casey@example.com")),
            CreateUbaAccount(accounts, sessions, reporter),
            preferences,
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData } })
        )
        val events = viewModel.events.produceIn(this)

        viewModel.createAccount("Casey", "Lim", "Passw0rd!", true)
        assertEquals(CreateUbaEvent.CreateAccountSuccess("casey@example.com", "Passw0rd!", false), receive(events))
        assertEquals(listOf("formcomplete", "sign-up"), tracked.map { it.eventName })
        assertEquals("casey@example.com", sessions.getCurrentUser()?.username)

        viewModel.createAccount("Casey", "Lim", "Passw0rd!", true)
        assertTrue((receive(events) as CreateUbaEvent.CreateAccountFailure).throwable.message.orEmpty().contains("already exists"))
        events.cancel()
    }
}
