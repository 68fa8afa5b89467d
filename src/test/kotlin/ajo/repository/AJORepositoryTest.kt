package ajo.repository

import account.auth.Expiration2
import account.auth.Session2
import app.authentication.EldeNexAuthenticationRepository
import app.authentication.getNow
import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import app.push.EcidLinkStatus
import auth.session.SessionStore
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AJORepositoryTest {
    private val sent = mutableListOf<String>()
    private var cleared = false

    /** Answers the push-preference endpoints; records each request body it gets. */
    private val server = Interceptor { chain ->
        val request = chain.request()
        request.body?.let { sent += Buffer().also(it::writeTo).readUtf8() }
        val body = when (request.url.encodedPath) {
            "/digital/commpref/mobilepush/profile-stitching" ->
                """{"data":{"profileStitchingResponse":{"profileStitchingStatus":"SUCCESS"}},"responseStatus":{"status":"SUCCESS"}}"""
            "/digital/commpref/mobilepush/profile-unstitching" ->
                """{"data":{"profileUnStitchingResponse":{"profileStitchingStatus":"SUCCESS"}},"responseStatus":{"status":"SUCCESS"}}"""
            "/digital/commpref/mobilepush/check-ecid-verification" ->
                """{"data":{"checkECIDStatusResp":{"ecidStatus":"LINKED_TO_DIFF_USER","displayMessage":"In use"}}}"""
            else -> "{}"
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor(server).build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    private val sessions = EldeNexAuthenticationRepository(
        RuntimeEnvironment.getApplication(),
        retrofit.create(AuthenticationService::class.java),
        retrofit.create(UserService::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, _ ->
            error("no flag is read")
        } as FeatureFlagRepository,
        object : Labeled { override val label = "" }
    )

    private val repository = AJORepository(
        RuntimeEnvironment.getApplication(),
        retrofit.create(AJOEldeNexService::class.java),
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
        val link = JsonParser.parseString(sent.last()).asJsonObject["registerDeRegister"].asJsonObject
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
