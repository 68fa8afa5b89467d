package app.authentication

import account.auth.VerificationOption.VerificationType
import app.contract.Labeled
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.google.gson.JsonParser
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
    private val server = FakeServer { path, _ ->
        200 to when (path) {
            "/digital/account/password/reset/verification-options" ->
                """{"Status":"SUCCESS","Data":{"guid":"g-1","userName":"ann","phoneNumber":"5550100","emailAddress":["ann@example.com"]}}"""
            "/digital/account/verification/initiation" -> """{"Status":"SUCCESS","Data":{"guid":"g-1","successFlag":"Y"}}"""
            "/digital/account/verification" -> """{"Status":"SUCCESS","Data":{"guid":"g-1","userName":"ann","serviceToken":"reset-token"}}"""
            "/digital/account/password/reset" -> """{"Status":"ERROR","ErrCde":"PWD","ErrMsg":"Password was used before"}"""
            else -> "{}"
        }
    }
    private val repository = accounts(server)

    private fun accounts(server: FakeServer) = AccountRepository(
        server.retrofit.create(AuthenticationService::class.java),
        server.retrofit.create(UserService::class.java),
        server.sessions,
        object : Labeled { override val label = "sensor" }
    )

    @Test
    fun passwordResetOffersTheUsersContactsSendsAndChecksTheCode() = runBlocking {
        val options = repository.fetchCartForUser("ann").getOrThrow()
        assertEquals("g-1", options.requestId)
        assertEquals(
            listOf(VerificationType.TEXT_MESSAGE, VerificationType.VOICE_CALL, VerificationType.EMAIL),
            options.options.map { it.type }
        )

        repository.updateAddress("g-1", options.options[2], "forgot_password").getOrThrow()
        val sent = JsonParser.parseString(server.bodies.last()).asJsonObject
        assertEquals("ann@example.com", sent["contact"].asString)
        assertEquals("email", sent["verificationType"].asString)

        assertEquals("reset-token", repository.fetchToken("g-1", options.options[0], "123456", "forgot_password").getOrThrow())
        assertEquals("123456", JsonParser.parseString(server.bodies.last()).asJsonObject["code"].asString)

        val refused = repository.submitRegistration("Secret123!", "g-1", "Secret123!", "reset-token", "ann")
        assertTrue(refused.exceptionOrNull()?.message.orEmpty().contains("Password was used before"))
    }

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
    fun resetScreenGetsTheUsersOptionsOrTheServerRefusal() = runBlocking {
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

        launch { viewModel.GetPasswordResetOptionsCoroutine("jane@example.com") }
        assertEquals(PasswordResetSubmitEvent.Idle, events.receive())
        val found = events.receive() as PasswordResetSubmitEvent.GettingPasswordOptionsSuccess
        assertEquals("G-1001", found.options.requestId)
        assertEquals(3, found.options.options.size)

        launch { viewModel.GetPasswordResetOptionsCoroutine("nobody@example.com") }
        assertEquals(PasswordResetSubmitEvent.Idle, events.receive())
        assertTrue(events.receive() is PasswordResetSubmitEvent.GettingPasswordOptionsFailure)
        assertEquals(listOf("reset_password_verification_option"), reported.map { it.name })
        events.cancel()
    }
}
