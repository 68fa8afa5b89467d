package app.auth.interactor

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.Reporter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val reported = mutableListOf<ErrorEvent>()
    private val sessions = FakeServer().sessions
    private val login = Login(sessions, AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) { reported += error }
    }))

    @Test
    fun wrongPasswordIsRefusedAndReportedAndRememberMeIsKeptOnlyAfterSuccess() = runBlocking {
        val refused = login(Login.Params(Credentials("jane@example.com", "not-her-password"), rememberMeSignedIn = true))
        assertTrue(refused.isFailure)
        assertEquals(listOf("sign_in"), reported.map { it.name })
        assertFalse(sessions.isSessionValid())

        val session = login(Login.Params(Credentials("jane@example.com", "Secret123"), rememberMeSignedIn = true)).getOrThrow()
        assertEquals("jane@example.com", session.username)
        assertTrue(sessions.isSessionValid())
        assertEquals(1, reported.size)
    }
}
