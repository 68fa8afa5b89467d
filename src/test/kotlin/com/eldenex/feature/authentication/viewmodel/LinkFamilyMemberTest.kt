package com.eldenex.feature.authentication.viewmodel

import account.auth.Credentials
import account.auth.LinkMyFamilyAdultAccError
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.LinkAdultAccount
import app.auth.interactor.LinkMinorAccount
import app.authentication.FakeServer
import app.linkaccount.DobChangedHandler
import app.linkaccount.LinkFamilyMemberSubmitHandler
import app.logging.EventSink
import app.logging.Reporter
import app.network3.Environment
import app.repository.RxLinkedAccountsRepositoryImpl
import authentication.PharmacyAuthRepository
import com.eldenex.await
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import com.eldenex.logic.rest.service.RAMobileServices
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Linking a family member from the link form, then seeing the link in the linked-accounts list. */
@RunWith(RobolectricTestRunner::class)
class LinkFamilyMemberTest {
    private val server = FakeServer()
    private val token = runBlocking {
        server.sessions.performRequest(Credentials("sam@example.com", "Passw0rd!")).getOrThrow().also { server.sessions.setCurrentUser(it) }.casToken
    }
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val reported = mutableListOf<ErrorEvent>()
    private val aep = AepEventForwarder(object : EventSink {
        override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData }
    })
    private val errors = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) { reported += error }
    })
    private val family = PharmacyAuthRepository(server.retrofit.create(AuthenticationService::class.java), server.sessions)
    private val viewModel = LinkFamilyMemberViewModel(LinkAdultAccount(aep, errors, family), LinkMinorAccount(aep, errors, family), aep)
    private val linkedAccounts = run {
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        RxLinkedAccountsRepositoryImpl(
            RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
                .create(RAMobileServices::class.java)
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    /** Submits the form as the screen does and returns the events the screen receives, up to the last one. */
    private fun submit(firstName: String, lastName: String, dateOfBirth: String, dateFilled: String?, scriptNumber: String?, zipCode: String?): List<LinkFamilyEvent> {
        val events = mutableListOf<LinkFamilyEvent>()
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { events += it } }
        LinkFamilyMemberSubmitHandler(viewModel)(firstName, lastName, dateOfBirth, dateFilled, scriptNumber, zipCode)
        return await { events.takeIf { it.size >= 2 } }
    }

    @Test
    fun anAdultLinkedByPrescriptionLabelWaitsForApproval() {
        assertEquals(listOf(LinkFamilyEvent.Completed, LinkFamilyEvent.Idle), submit("Jane", "Doe", "01/15/1980", "11/15/2026", "4401001", "10001"))
        assertTrue(tracked.any { it.evarsMap["eVar67"] == "step2: link adult prescription label success" })

        val info = linkedAccounts.getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!
        assertEquals(listOf("Jane" to "Pending"), info.details!!.map { it.firstName to it.status })
        assertTrue("no access to her prescriptions before she approves", info.accounts!!.isEmpty())
    }

    @Test
    fun theDateOfBirthDecidesTheMinorFormAndEighteenIsAnAdult() {
        val dob = DobChangedHandler(viewModel)
        dob("01/15/1980")
        assertFalse(viewModel.stateFlow.value.isMinorAccount)
        val eighteen = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        dob(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(eighteen.time))
        assertFalse(viewModel.stateFlow.value.isMinorAccount)
        dob("not a date")
        assertTrue(viewModel.stateFlow.value.isMinorAccount)
    }

    @Test
    fun anUnknownPrescriptionIsRefusedAndReported() {
        val events = submit("Jane", "Doe", "01/15/1980", "11/15/2026", "9999999", "10001")
        val failure = events[1] as LinkFamilyEvent.AccountLinkingFailure
        assertEquals("We could not match that prescription", failure.throwable.message)
        assertTrue(reported.single() is LinkMyFamilyAdultAccError)
        assertTrue(linkedAccounts.getPharmacyLinkedAccountDetails(token, false).blockingGet().data!!.details!!.isEmpty())
    }
}
