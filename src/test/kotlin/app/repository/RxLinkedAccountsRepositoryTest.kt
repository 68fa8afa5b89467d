package app.repository

import account.auth.Credentials
import app.authentication.FakeServer
import app.network3.Environment
import com.eldenex.logic.rest.service.RAMobileServices
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Linked pharmacy accounts: listed with their scripts, unlinked, notification marked shown. */
@RunWith(RobolectricTestRunner::class)
class RxLinkedAccountsRepositoryTest {
    private val token = runBlocking {
        FakeServer().sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow().casToken
    }
    private val repository = run {
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val retrofit = RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
        RxLinkedAccountsRepositoryImpl(retrofit.create(RAMobileServices::class.java))
    }

    @After
    fun stop() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    @Test
    fun linkedMemberIsListedWithScriptsThenUnlinked() {
        val info = repository.getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!
        val sam = info.accounts!!["0"]!!
        assertEquals("Sam", sam.firstName)
        assertEquals("Valid", sam.status)
        assertEquals(listOf(4401003L), sam.scripts!!.map { it.rxNumber })
        assertEquals("501", info.details!!.single().linkId)

        assertEquals("SUCCESS", repository.deLinkAccount(sam.pharmacyAccountId!!.toInt(), token).blockingGet().status)
        assertTrue(repository.getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!.accounts!!.isEmpty())
    }

    @Test
    fun unlinkingSomeoneNotLinkedFailsAndNotificationsAreMarked() = runBlocking {
        assertTrue(runCatching { repository.deLinkAccount(1, token).blockingGet() }.isFailure)
        assertTrue(repository.submitNotificationDisplayedStatus(token, listOf("501")).isSuccess)
        assertTrue(repository.submitNotificationDisplayedStatus("not-a-token", listOf("501")).isFailure)
    }
}
