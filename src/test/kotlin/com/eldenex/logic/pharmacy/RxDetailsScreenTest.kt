package com.eldenex.logic.pharmacy

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import app.account2.SignedInAccounts
import app.analytics.bridge.AnalyticsEventForwarder
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.location.AddressProvider
import app.logging.Reporter
import app.medication.EldeNexPharmacyRepository
import app.medication.EnrollmentAction
import app.medication.EnrollmentStatus
import app.pharmacy.care.UpdateACRRefillStatus
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.pharmacy.data.rest.PharmacyService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pharmacy.rx.RxDetailsAcceptor
import pharmacy.rx.RxDetailsErrorLogger
import pharmacy.rx.RxDetailsRequestMapper
import pharmacy.rx.RxDetailsResponseMapper
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import toolbar.MessageStore

/**
 * The prescription details screen: it loads the prescription's details from the server the way
 * the screen does on opening, and enrolls the prescription in automatic refills (which tells the screen's banner).
 */
@RunWith(RobolectricTestRunner::class)
class RxDetailsScreenTest {
    private val signedIn = SignedInAccounts()
    private val errors = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) = Unit
    })
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(true), args[0] as FeatureFlag))
    } as FeatureFlagRepository
    private val pharmacy = EldeNexPharmacyRepository(
        signedIn.sessions,
        RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create()).create(PharmacyService::class.java),
        errors,
    )
    private val model = RxDetailsViewModel(
        signedIn.services, signedIn.accounts, signedIn.pickupStores, signedIn.unused<AddressProvider>(),
        UpdateACRRefillStatus(pharmacy, errors), signedIn.preferences, signedIn.unused<MessageStore>(), signedIn.aep, flags,
    )

    @After
    fun stop() = StubServer.stop()

    @Test
    fun detailsLoadAndThePrescriptionEnrollsInAutomaticRefills() {
        model.storeId = 101
        model.rxNumber = 4401001
        model.dateOfService = "2026-11-15"
        // What the screen runs when it opens (RxDetailsFragment.addScene).
        model.sessionRepository.getStandardSession()!!
            .flatMap(RxDetailsRequestMapper(model))
            .flatMap(RxDetailsResponseMapper(model))
            .blockingSubscribe(RxDetailsAcceptor(model), RxDetailsErrorLogger(model))

        val details = model.rxDetailsData.value!!
        assertEquals("ATORVASTATIN 20MG TAB", details.rxNumber)
        assertEquals("00071015523", details.storeName)
        assertEquals("Take 1 tablet by mouth daily", details.prescriberName)
        assertEquals(30.0, details.price, 0.0)
        assertEquals(90.0, details.tax, 0.0)
        assertEquals(5, details.refillCount)

        runBlocking { model.loadCourtesyRefillStatus() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.courtesyRefillEnabled.value)

        signedIn.sessions.setCurrentUser(runBlocking { signedIn.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.getOrThrow())
        model.gcnSequenceNumber = "29967"
        model.unitsPerDay = 1
        model.updateCourtesyRefill(EnrollmentAction.ENROLL_MEDICATION)
        await { model.courtesyRefillEnrolled.value != null || model.errors.value != null }
        assertEquals(null, model.errors.value)
        assertEquals(true, model.courtesyRefillEnrolled.value)
        assertEquals(EnrollmentStatus.ENROLLED.status, model.courtesyRefillScriptStatus)
        assertTrue(model.successLiveData.value == true)
        // The screen's SuccessObserver (the "status updated" banner) reacts to this one.
        assertEquals(true, model.successState.value)
    }
}
