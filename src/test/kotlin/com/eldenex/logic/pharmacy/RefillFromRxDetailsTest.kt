package com.eldenex.logic.pharmacy

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.location.AddressProvider
import app.logging.EventSink
import app.pharmacy.care.UpdateACRRefillStatus
import app.refill.RefillSource
import com.eldenex.await
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.pharmacy.model.RxDetails
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.PharmacyFixtures
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Refill from a prescription's details: the one Rx becomes the review screen's refill at the pickup store. */
@RunWith(RobolectricTestRunner::class)
class RefillFromRxDetailsTest {
    private val events = mutableListOf<analytics2.AnalyticsEvent>()
    private val fixtures = StubServer.start(0).let { PharmacyFixtures() }
    private val viewModel = with(fixtures) {
        val flagService = Retrofit.Builder().baseUrl(StubServer.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(FeatureFlagService::class.java)
        val file = File(app.filesDir, "rx_details_flags.preferences_pb")
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", flagService,
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) { events += aepEventData } }
        RxDetailsViewModel(
            services, accountManager, storeManager, PharmacyFixtures.unused<AddressProvider>(),
            UpdateACRRefillStatus(PharmacyFixtures.unused(), AnalyticsEventForwarder(PharmacyFixtures.unused())),
            preferences, PharmacyFixtures.unused(), AepEventForwarder(sink), flags
        ).apply {
            rxDetails = RxDetails()
            prescriptionId = 4401001
            patientId = 14
            patientName = "Jane"
            type = RefillSource.HISTORY.type
        }
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun theRxGoesToTheReviewAsARefillAtThePickupStore() {
        fixtures.storeManager.selectPickupStore(fixtures.storeManager.getStoreByNumber("101").blockingFirst())
        viewModel.requestRefill()
        await { viewModel.refillBundleLiveData.value }

        val args = viewModel.refillBundleLiveData.value!!
        val refill = args.getParcelable<RefillData>("REFILL_DATA")!!
        assertEquals("101", refill.pharmacyName)
        assertEquals(listOf("4401001" to "14"), refill.prescriptions!!.map { it.drugName to it.rxNumber })
        assertEquals(RefillSource.HISTORY.type, args.getString("type"))
        assertEquals("app:form:refill-by-history", events.single().evarsMap["eVar4"])
        assertEquals(false, viewModel.loadingLiveData.value)
    }

    @Test
    fun withoutAPickupStoreNothingIsSentAndTheEmptyStateShows() {
        viewModel.requestRefill()
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.showEmptyLiveData.value!!)
        assertNull(viewModel.refillBundleLiveData.value)
        assertTrue(events.isEmpty())
    }
}
