package app.ajo.interactor

import account.auth.Credentials
import ajo.repository.AJORepository
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.Reporter
import auth.session.SessionStore
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FetchPushPreferenceTest {
    private val server = FakeServer()
    private val reported = mutableListOf<ErrorEvent>()
    private val reporter = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) { reported += error }
    })
    private val ajo = AJORepository(
        RuntimeEnvironment.getApplication(),
        server.retrofit.create(AJOEldeNexService::class.java),
        server.sessions,
        object : SessionStore {
            override suspend fun fetchToken(): String? = "push-token-1"
            override fun setRememberMe(localJwt: Boolean) {}
            override fun saveToken(jwt: String?) {}
            override fun clear() {}
        }
    )

    @Test
    fun thePushCategoryShowsTheServersOptInAndAFailureIsReported() = runBlocking {
        val fetch = FetchPushPreference(ajo, reporter)
        assertTrue(fetch(FetchPushPreference.Param("1001")).isFailure)
        assertEquals(listOf("fetch preference api failed"), reported.map { it.name })

        server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        UpdateProfileStitching(ajo, reporter)(UpdateProfileStitching.Param("ecid-1", "push-token-1", "jane@example.com", "1001", true)).getOrThrow()
        assertEquals(true, fetch(FetchPushPreference.Param("1001")).getOrThrow().channelDetail?.pushOptInIndicator)
        assertEquals(1, reported.size)
    }
}
