package app.medication

import account.auth.Credentials
import app.account2.AutomatedRefillRequester
import app.account2.CourtesyRefillChecker
import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.PharmacyFixtures
import io.reactivex.rxjava3.core.Observable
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

    @Test
    fun courtesyRefillConsentIsSavedAndShowsOnTheProfile() = runBlocking {
        signIn()
        val accountManager = PharmacyFixtures().accountManager
        val session = Session().apply { sessionId = server.sessions.getCurrentUser()!!.casToken }

        Observable.just(session).flatMap(AutomatedRefillRequester(accountManager)).flatMap(CourtesyRefillChecker).blockingFirst()

        assertEquals("Y", repository.fetchRefillDetails(RefillScope.ALL).getOrThrow().customerCourtesyRefillindicator)
    }

    @Test
    fun withoutASessionNothingIsFetched() = runBlocking {
        assertTrue(repository.fetchRefillDetails(RefillScope.ALL).isFailure)
    }
}
