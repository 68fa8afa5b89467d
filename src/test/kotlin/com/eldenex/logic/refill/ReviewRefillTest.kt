package com.eldenex.logic.refill

import account.auth.Credentials
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.location.AddressProvider
import app.logging.EventSink
import app.mapper.StoreDataMappers
import app.refill.RefillFailureConsumer
import app.refill.RefillResponseMapper
import app.refill.RefillSource
import app.refill.RefillStatusesConsumer
import app.refill.RxReviewRefillFunction
import com.eldenex.await
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.refill.RefillData
import com.eldenex.core.refill.RefillStatus
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.RxPrescriptionRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/** Refilling from the review screen: the reviewed Rxs go out as one refill at the pickup store and the receipt opens with its statuses. */
@RunWith(RobolectricTestRunner::class)
class ReviewRefillTest {
    private val events = mutableListOf<analytics2.AnalyticsEvent>()
    private val server = FakeServer()
    private val fixtures = run {
        runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() }
        PharmacyFixtures()
    }
    private val review = with(fixtures) {
        val flagService = Retrofit.Builder().baseUrl(StubServer.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(FeatureFlagService::class.java)
        val file = File(app.filesDir, "review_refill_flags.preferences_pb")
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", flagService,
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) { events += aepEventData } }
        RxReviewViewModel(
            services, AndroidSchedulers.mainThread(), PharmacyFixtures.unused<AddressProvider>(), storeManager, preferences,
            RxPrescriptionRepository(services, RxApiDataManager(PharmacyFixtures.unused()), accountManager), accountManager, sink,
            PharmacyFixtures.unused(), PharmacyFixtures.unused(), AepEventForwarder(sink), FeatureFlagSource(flags),
            MultiActionInteractor(PharmacyFixtures.unused<refill.RefillService>()), null
        )
    }

    @After
    fun stop() = StubServer.stop()

    /** What the review's refill button sends for a refill by history of the given Rx numbers, as the screen wires it. */
    private fun refill(vararg rxNumbers: String) {
        val data = RefillData().apply {
            pharmacyName = "101"
            prescriptions = ArrayList()
            rxNumbers.forEach { addPrescription(it, "14", null) }
        }
        review.refillData = data
        // The histories the review loaded for these Rxs: the receipt names each medicine from them.
        review.rxHistories = rxNumbers.map { ElviVio().apply { rxNumber = it.toLong(); medicineName = "Lisinopril 10mg" } }
        review.refillType = RefillSource.HISTORY.type
        val request = StoreDataMappers.toRefillPrescriptionsRequest(data, "101", null).apply { type = RefillSource.HISTORY.type }
        val form = "app:form:refill-by-history"
        Observable.just(request)
            .flatMap(RxReviewRefillFunction(review))
            .observeOn(review.observeScheduler)
            .flatMap(RefillResponseMapper<Any, Observable<ArrayList<RefillStatus>>>(review))
            .subscribe(
                RefillStatusesConsumer<ArrayList<RefillStatus>>(review, false, form, rxNumbers.size, "101", rxNumbers.size, 0),
                RefillFailureConsumer<Throwable>(review, form)
            )
        await { review.receiptEvent.value != null || review.refillErrorEvents.value != null || review.errorEvents2.value != null }
    }

    @Test
    fun reviewedRxsBecomeOneRefillAndTheReceiptOpensWithTheirStatuses() {
        refill("4401001")

        val statuses = review.receiptEvent.value!!.getParcelableArrayList<RefillStatus>("KEY_REFILL_STATUSES")!!
        assertTrue(statuses.single().isAvailable)
        assertTrue(statuses.single().orderId!!.startsWith("R"))
        assertEquals("Lisinopril 10mg", statuses.single().storePhone)
        val complete = events.single { it.eventName == "formcomplete" }
        assertEquals("app:form:refill-by-history", complete.evarsMap["eVar4"])
        assertEquals("1", complete.eventsMap["event167"])
    }

    @Test
    fun refillTheServerRefusesShowsTheErrorAndOpensNoReceipt() {
        refill()

        assertTrue(review.errorEvents2.value!!.message!!.contains("400"))
        assertEquals(false, review.booleanEvents2.value)
        assertEquals(null, review.receiptEvent.value)
    }

    /** Job 29: the review asks the chosen pickup store's default time and puts a coming slot on the refill. */
    @Test
    fun thePickupStoresDefaultTimeBecomesTheRefillsPickupSlot() {
        fixtures.storeManager.selectPickupStore(fixtures.storeManager.getStoreByNumber("101").blockingFirst())
        review.refillData = RefillData().apply { pharmacyName = "101"; prescriptions = ArrayList() }
        val asked = System.currentTimeMillis()
        review.fetchPickupDate()
        await { review.pickupEvents.value }

        assertEquals(101, review.pickupEvents.value!!.storeCard.store!!.storeNumber)
        assertTrue(review.pickupCalendar.timeInMillis > asked)
        // Inside the store's Rx hours (9:00 AM-9:00 PM), noon included.
        assertTrue(review.pickupCalendar.get(java.util.Calendar.HOUR_OF_DAY) in 9..21)
        assertTrue(review.dateLabelText.value != null && review.refillData!!.orderId != null && review.refillData!!.pharmacyAddress != null)
    }
}
