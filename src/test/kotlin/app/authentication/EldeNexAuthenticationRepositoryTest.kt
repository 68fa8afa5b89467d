package app.authentication

import account.auth.AuthIntent
import account.auth.Credentials
import account.auth.Expiration2
import account.auth.Session2
import app.apierror.ApiException
import app.network2.NetworkErrorType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class EldeNexAuthenticationRepositoryTest {
    private val server = FakeServer { path, request ->
        when (path) {
            "/digital/account/authenticate/user-secure" -> {
                val basic = request.header("Authorization").orEmpty().removePrefix("Basic ")
                if (String(Base64.getDecoder().decode(basic)) == "ann@example.com:right-password") {
                    200 to """{"Status":"SUCCESS","Data":{"serviceToken":"token-1","pharmacy":true,
                        "wellness":false,"uba":true,"expiration":{"standard":"2099-01-01T00:00:00.000Z"}}}"""
                } else {
                    401 to """{"message":"Invalid username or password"}"""
                }
            }
            "/digital/account/refresh-token" -> 200 to """{"Status":"SUCCESS","Data":{"serviceToken":"token-2",
                "expiration":{"standard":"2099-01-01T00:00:00.000Z"}}}"""
            else -> 404 to "{}"
        }
    }
    private val repository = server.sessions

    private fun session(standard: Long, renewable: Long) = Session2(
        "ann@example.com", "token-1", false, true, true,
        Expiration2(standard, renewable, null, null, "", null)
    )

    @Test
    fun signInBuildsTheSessionAndRefusesAWrongPassword() = runBlocking {
        val session = repository.performRequest(Credentials("ann@example.com", "right-password")).getOrThrow()
        assertEquals("token-1", session.casToken)
        assertTrue(session.isEnrolledInPharmacy && session.isUBA)
        assertEquals(4070908800000L, session.expiration.standard)

        val refused = repository.performRequest(Credentials("ann@example.com", "wrong")).exceptionOrNull()
        refused as ApiException
        assertEquals(NetworkErrorType.FAILURE, refused.type)
        assertEquals("Invalid username or password", refused.message)
    }

    @Test
    fun sessionIsUsedRenewedOrExpiredByItsTimes() = runBlocking {
        val now = getNow()
        repository.setCurrentUser(session(now + 60_000, now + 30_000))
        assertEquals("token-1", repository.withSession { it.casToken })
        assertTrue(server.bodies.isEmpty())

        repository.setCurrentUser(session(now + 60_000, now - 1_000))
        assertEquals("token-2", repository.withSession { it.casToken })
        assertEquals("token-2", repository.getCurrentUser()?.casToken)

        repository.setCurrentUser(session(now - 1_000, now - 2_000))
        assertTrue(runCatching { repository.withSession { it } }.isFailure)
        assertNull(repository.getCurrentUser())
        assertEquals(AuthIntent.STANDARD_SESSION_TOKEN_EXPIRY, repository.getSessionScope().first())
    }
}
