package app.medication

import account.auth.Credentials
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountManager
import app.account2.AutomatedRefillRequester
import app.account2.CourtesyRefillChecker
import app.auth.interactor.SubmitRecordInteractor
import app.contract.Labeled
import app.email.ResourceProvider
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.core.signup.Session
import com.eldenex.logic.rest.service.RAMobileServices
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.Reporter
import app.pharmacy.care.UpdateACRRefillStatus
import com.eldenex.feature.pharmacy.data.rest.PharmacyService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refill.RefillScope
import stubs.server.StubServer

/** The pharmacy's prescription-profile API and auto-refill (ACR) enrolment against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PharmacyRepositoryTest {
    private val errors = mutableListOf<ErrorEvent>()
    private val forwarder = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) { errors += error }
    })
    private val server = FakeServer()
    private val repository = EldeNexPharmacyRepository(server.sessions, server.retrofit.create(PharmacyService::class.java), forwarder)

    private fun signIn() = runBlocking {
        server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun profileLoadsTheCustomersScriptsAndLinkedAccounts() = runBlocking {
        signIn()
        val result = repository.fetchRefillDetails(RefillScope.ALL).getOrThrow()

        assertEquals("C-9001", result.customerId)
        assertEquals(listOf("4401001", "4401002"), result.scripts!!.map { it.rxNumber })
        assertEquals("29967", result.scripts!![0].medication!!.drug!!.gcnSequenceNumber)
        val sam = result.linkedAccounts!!.single()
        assertEquals(listOf("4401003"), sam.scripts!!.map { it.rxNumber })
        assertEquals(result, repository.observeEnrollment().first())
    }

    @Test
    fun enrollingADrugInAutoRefillShowsOnItsScriptAndAnUnknownDrugFails() = runBlocking {
        signIn()
        val update = UpdateACRRefillStatus(repository, forwarder)

        val enrolled = update(UpdateACRRefillStatus.Params("", "", "ENROLL-MEDICATION", "29967", 1, "N"))
        assertEquals("SUCCESS", enrolled.getOrThrow())
        val scripts = repository.fetchRefillDetails(RefillScope.ALL).getOrThrow().scripts!!
        assertEquals("ENROLLED", scripts.single { it.rxNumber == "4401001" }.status!!.courtesyRefillScriptStatus)
        assertEquals("NOT_ENROLLED", scripts.single { it.rxNumber == "4401002" }.status!!.courtesyRefillScriptStatus)
        assertTrue(errors.isEmpty())

        val unknown = update(UpdateACRRefillStatus.Params("", "", "ENROLL-MEDICATION", "00000", 1, "N"))
        assertTrue(unknown.isFailure)
        assertEquals("update_acr_refill_status", errors.single().name)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as T

    @Test
    fun courtesyRefillConsentIsSavedAndShowsOnTheProfile() = runBlocking {
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("rx_test", Context.MODE_PRIVATE)
        val services = RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
            .create(RAMobileServices::class.java)
        val sessions = unused<AppSessionManager>()
        val accountManager = AccountManager(
            app, InMartTokenStore(prefs, sessions), services, PreferenceManager(prefs, Gson(), SubmitRecordInteractor(sessions), sessions),
            Schedulers.trampoline(), Schedulers.trampoline(), ResourceProvider(app), ActivityTracker(app),
            LoginRepository(services, unused<Labeled>()), GetStartUpDetails(unused<StartUpRepository>()), SetCartId(unused<ApiService>()),
            sessions, unused<AuthService>()
        )
        val session = Session().apply { sessionId = server.sessions.getCurrentUser()!!.casToken }

        Observable.just(session).flatMap(AutomatedRefillRequester(accountManager)).flatMap(CourtesyRefillChecker).blockingFirst()

        assertEquals("Y", repository.fetchRefillDetails(RefillScope.ALL).getOrThrow().customerCourtesyRefillindicator)
    }

    @Test
    fun withoutASessionNothingIsFetched() = runBlocking {
        assertTrue(repository.fetchRefillDetails(RefillScope.ALL).isFailure)
    }
}
