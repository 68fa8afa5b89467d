package ajo.repository

import account.auth.Expiration2
import account.auth.Session2
import app.authentication.FakeServer
import app.authentication.getNow
import app.push.EcidLinkStatus
import auth.session.SessionStore
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AJORepositoryTest {
    private var cleared = false

    private val server = FakeServer { path, _ ->
        200 to when (path) {
            "/digital/commpref/mobilepush/profile-stitching" ->
                """{"data":{"profileStitchingResponse":{"profileStitchingStatus":"SUCCESS"}},"responseStatus":{"status":"SUCCESS"}}"""
            "/digital/commpref/mobilepush/profile-unstitching" ->
                """{"data":{"profileUnStitchingResponse":{"profileStitchingStatus":"SUCCESS"}},"responseStatus":{"status":"SUCCESS"}}"""
            "/digital/commpref/mobilepush/check-ecid-verification" ->
                """{"data":{"checkECIDStatusResp":{"ecidStatus":"LINKED_TO_DIFF_USER","displayMessage":"In use"}}}"""
            else -> "{}"
        }
    }
    private val sessions = server.sessions

    private val repository = AJORepository(
        RuntimeEnvironment.getApplication(),
        server.retrofit.create(AJOEldeNexService::class.java),
        sessions,
        object : SessionStore {
            override suspend fun fetchToken(): String? = null
            override fun setRememberMe(localJwt: Boolean) {}
            override fun saveToken(jwt: String?) {}
            override fun clear() { cleared = true }
        }
    )

    @Test
    fun linkingAndUnlinkingTheProfileStoreTheLinkState() = runBlocking {
        sessions.setCurrentUser(
            Session2("ann", "cas-1", true, true, false, Expiration2(getNow() + 60_000, getNow() + 30_000, null, null, "", null))
        )
        assertEquals(EcidLinkStatus.DEFAULT_USER, repository.getConfig())

        assertEquals("SUCCESS", repository.changePassword("ecid-7", "push-9", "ann", "user-1").getOrThrow())
        val link = JsonParser.parseString(server.bodies.last()).asJsonObject["registerDeRegister"].asJsonObject
        assertEquals("ann", link["username"].asString)
        assertEquals("ecid-7", link["ecid"].asString)
        assertEquals("cas-1", link["serviceToken"].asString)
        assertTrue(link["customerConsent"].asJsonArray[0].asJsonObject["optIn"].asBoolean)
        assertTrue(repository.isEnabled())
        assertEquals(EcidLinkStatus.ALREADY_LINKED, repository.getConfig())

        repository.updateAccount("ecid-7", "push-9", "ann", "user-1", false).getOrThrow()
        assertFalse(repository.isEnabled())
        assertEquals(EcidLinkStatus.NO_LINK_FOUND, repository.getConfig())
        assertTrue(cleared)
    }

    @Test
    fun ecidCheckMapsTheServerStatus() = runBlocking {
        val status = repository.login("ecid-7", "ann", "user-1").getOrThrow()
        assertEquals(EcidLinkStatus.LINKED_TO_DIFF_USER, status.ecidStatusType)
        assertEquals("In use", status.displayErrorMessage)
        assertEquals(EcidLinkStatus.LINKED_TO_DIFF_USER, repository.getConfig())
    }
}
