package app.authentication

import app.contract.Labeled
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetPasswordResetOptions
import app.logging.EventSink
import app.logging.Reporter
import com.eldenex.feature.authentication.viewmodel.GetPasswordResetOptionsCoroutine
import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel
import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel.PasswordResetSubmitEvent
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    private fun accounts(server: FakeServer) = AccountRepository(
        server.retrofit.create(AuthenticationService::class.java),
        server.retrofit.create(UserService::class.java),
        server.sessions,
        object : Labeled { override val label = "sensor" }
    )

    @Test
    fun creatingAnAccountAtTheServerGivesItsSession() = runBlocking {
        val repository = accounts(FakeServer())
        assertFalse(repository.isEligible("ann@example.com").getOrThrow())
        val session = repository.fetchCartSummary("Ann", "Lee", "ann@example.com", "Secret123!").getOrThrow()!!
        assertTrue(session.casToken.isNotEmpty())
        assertEquals("ann@example.com", session.username)
        assertTrue(repository.isEligible("ann@example.com").getOrThrow())
    }

    @Test
    fun resetScreenShowsAndReportsTheServersRefusalOfAnUnknownUser() = runBlocking {
        val reported = mutableListOf<ErrorEvent>()
        val viewModel = PasswordResetSubmitViewModel(
            SavedStateHandle(),
            GetPasswordResetOptions(
                accounts(FakeServer()),
                AnalyticsEventForwarder(object : Reporter {
                    override fun logEvent(event: LinkTrackingEvent) {}
                    override fun reportError(error: ErrorEvent) { reported += error }
                }),
                AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
            ),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        )
        val events = viewModel.events.produceIn(this)

        launch { viewModel.GetPasswordResetOptionsCoroutine("nobody@example.com") }
        assertEquals(PasswordResetSubmitEvent.Idle, events.receive())
        assertTrue(events.receive() is PasswordResetSubmitEvent.GettingPasswordOptionsFailure)
        assertEquals(listOf("reset_password_verification_option"), reported.map { it.name })
        events.cancel()
    }
}
