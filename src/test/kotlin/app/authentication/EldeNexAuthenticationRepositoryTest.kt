package app.authentication

import account.auth.Expiration2
import account.auth.Session2
import app.passwordreset.Expiration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EldeNexAuthenticationRepositoryTest {
    private val server = FakeServer { path, _ ->
        when (path) {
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
    fun serverExpiryTimesBecomeTheSessionExpiration() {
        val expiration = SessionExpiration(Expiration("2099-01-01T00:10:00.000Z", "2099-01-01T00:00:00.000Z"))
        assertEquals(4070908800000L, expiration.standard)
        assertEquals(4070909400000L, expiration.elevated)
        assertTrue(expiration.standardRenewable in getNow()..expiration.standard)
    }

    /** Inside the renewal window the token is renewed before the call (the expiry is the start test's aCallWithAnExpiredSession...). */
    @Test
    fun sessionInsideTheRenewalWindowIsRenewedBeforeTheCall() = runBlocking {
        val now = getNow()
        repository.setCurrentUser(session(now + 60_000, now - 1_000))
        assertEquals("token-2", repository.withSession { it.casToken })
        assertEquals("token-2", repository.getCurrentUser()?.casToken)
    }
}
