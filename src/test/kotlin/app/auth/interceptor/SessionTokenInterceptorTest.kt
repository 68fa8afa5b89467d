package app.auth.interceptor

import account.auth.Expiration2
import account.auth.Session2
import app.apierror.ApiException
import app.authentication.FakeServer
import app.authentication.getNow
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionStatus

@RunWith(RobolectricTestRunner::class)
class SessionTokenInterceptorTest {
    private val sessions = FakeServer { path, _ ->
        when (path) {
            "/digital/account/refresh-token" -> 200 to """{"Status":"SUCCESS","Data":{"serviceToken":"token-2",
                "expiration":{"standard":"2099-01-01T00:00:00.000Z"}}}"""
            else -> 404 to "{}"
        }
    }.sessions

    private fun session(standard: Long, renewable: Long) = Session2(
        "ann@example.com", "token-1", false, true, true,
        Expiration2(standard, renewable, null, null, "", null)
    )

    /** Sends one call through the interceptor and gives the Authorization header that left. */
    private fun authorizationSent(): String? {
        var sent: String? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(SessionTokenInterceptor(sessions))
            .addInterceptor { chain ->
                sent = chain.request().header("Authorization")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            }.build()
        client.newCall(Request.Builder().url("http://localhost/rx/history").build()).execute().close()
        return sent
    }

    @Test
    fun callsCarryTheTokenRenewedInTheRenewalWindowAndFailOnceExpired() {
        val now = getNow()
        sessions.setCurrentUser(session(now + 60_000, now + 30_000))
        assertEquals("Bearer token-1", authorizationSent())

        sessions.setCurrentUser(session(now + 60_000, now - 1_000))
        assertEquals("Bearer token-2", authorizationSent())

        sessions.setCurrentUser(session(now - 1_000, now - 2_000))
        val failure = runCatching { authorizationSent() }.exceptionOrNull()
        assertEquals(IOException::class.java, failure?.javaClass)
        assertEquals(SessionStatus.SESSION_EXPIRED, (failure?.cause as ApiException).type)
    }

    @Test
    fun withoutASessionTheCallGoesOutWithoutAToken() {
        sessions.setCurrentUser(null)
        assertNull(authorizationSent())
    }
}
