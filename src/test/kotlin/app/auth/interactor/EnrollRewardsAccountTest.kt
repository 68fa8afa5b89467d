package app.auth.interactor

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.AddRewardsRepository
import app.authentication.FakeServer
import app.logging.Reporter
import com.eldenex.feature.authentication.data.service.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Adding a rewards account to the signed-in user, through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EnrollRewardsAccountTest {
    private val server = FakeServer()
    private val reported = mutableListOf<ErrorEvent>()
    private val enroll = EnrollRewardsAccount(
        AddRewardsRepository(server.retrofit.create(AuthenticationService::class.java), server.sessions),
        AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) {
                reported += error
            }
        })
    )

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aSignedInUserIsEnrolledAndTheSessionSaysSo() = runBlocking {
        val sessions = server.sessions
        sessions.setCurrentUser(sessions.performRequest(Credentials("sam@example.com", "Passw0rd!")).getOrThrow())
        assertFalse(sessions.getCurrentUser()!!.isEnrolledInWellness)

        val details = enroll(EnrollRewardsAccount.Param("3105550123", optIndicator = true)).getOrThrow()

        assertTrue(details.isWellnessEnrolled)
        assertFalse(details.isVerificationRequired)
        assertEquals("3105550123", details.phoneNumber)
        assertTrue(sessions.getCurrentUser()!!.isEnrolledInWellness)
        assertTrue(reported.isEmpty())
    }

    @Test
    fun withoutASessionTheFailureIsReportedAndReturned() = runBlocking {
        val result = enroll(EnrollRewardsAccount.Param("3105550123", optIndicator = false))

        assertTrue(result.isFailure)
        assertEquals(listOf("add_rewards_account"), reported.map { it.name })
    }
}
