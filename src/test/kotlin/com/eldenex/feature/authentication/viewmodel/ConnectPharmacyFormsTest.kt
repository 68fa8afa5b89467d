package com.eldenex.feature.authentication.viewmodel

import account.auth.ConnectPharmacyPrescriptionLabelError
import account.auth.Credentials
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetConnectPharmacyVerificationOptions
import app.auth.interactor.PrescriptionLabelConnect
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.EventSink
import app.logging.Reporter
import com.eldenex.await
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel.PharmacySignupEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The connect-pharmacy sheet's prescription-label form: another account's label is refused, the user's own connects the account. */
@RunWith(RobolectricTestRunner::class)
class ConnectPharmacyFormsTest {
    private val server = FakeServer()
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val reported = mutableListOf<ErrorEvent>()
    private val accounts = AccountRepository(
        server.retrofit.create(AuthenticationService::class.java), server.retrofit.create(UserService::class.java),
        server.sessions, object : Labeled { override val label = "" },
    )
    private val errors = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) { reported += error }
    })
    private val viewModel = PharmacySignupViewModel(
        PrescriptionLabelConnect(accounts, errors),
        GetConnectPharmacyVerificationOptions(accounts, errors),
        AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData } }),
    )
    private val events = mutableListOf<PharmacySignupEvent>()

    @After
    fun tearDown() = StubServer.stop()

    /** Submits the label form as the screen does and waits for the event that ends the attempt. */
    private fun submit(scriptNumber: String): PharmacySignupEvent = awaitEnd {
        viewModel.connectPharmacy(firstName = "Sam", lastName = "Roe", dateOfBirth = "09/09/1990", scriptNumber = scriptNumber, dateFilled = "03/01/2026")
    }

    private fun awaitEnd(start: () -> Unit): PharmacySignupEvent {
        val before = events.size
        start()
        await { events.size >= before + 2 }
        assertEquals(PharmacySignupEvent.Loading, events[before])
        return events[before + 1]
    }

    @Test
    fun anotherAccountsLabelIsRefusedAndReportedThenTheUsersOwnLabelConnectsThePharmacy() {
        runBlocking { server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("sam@example.com", "Passw0rd!")).getOrThrow()) }
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }

        val refused = submit("4401001") as PharmacySignupEvent.ConnectPharmacyFailure
        assertTrue(refused.throwable.message.orEmpty().contains("already linked"))
        assertTrue(reported.single() is ConnectPharmacyPrescriptionLabelError)
        assertEquals(listOf("errortracked"), tracked.map { it.eventName })
        assertFalse(server.sessions.getCurrentUser()!!.isEnrolledInPharmacy)

        assertEquals(PharmacySignupEvent.Idle, submit("4401003"))
        assertEquals("formcomplete", tracked.last().eventName)
        assertTrue(server.sessions.getCurrentUser()!!.isEnrolledInPharmacy)
    }
}
