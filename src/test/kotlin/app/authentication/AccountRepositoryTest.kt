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
}
