package com.eldenex.feature.rewards.viewmodel

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.GetAuthToken
import app.auth.interactor.MultiActionInteractor
import app.logging.EventSink
import app.logging.Reporter
import app.authentication.FakeServer
import app.reward.repository.EldeNexCouponRepository
import com.eldenex.await
import com.eldenex.feature.reward.data.rest.CouponService
import com.eldenex.feature.store.data.rest.service.StoreService
import com.eldenex.logic.rest.service.FlyerService
import com.welvafen.pr1digitalad.ActionPayload
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reward.interactor.ClipProductCoupon
import reward.interactor.GetClippedCoupons
import rewards3.fetchStores
import store.interactor.GetStores
import store.repository.RemoteStoreRepository
import stubs.server.StubServer

/** The weekly ad's store pick by ZIP (job 56) and clipping a coupon from inside the ad (job 57). */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdViewModelsTest {
    private val events = mutableListOf<AnalyticsEvent>()
    private val aep = AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) { events += event } })
    private val reporter = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    })

    private fun retrofit(): Retrofit {
        // The coupon client's token interceptor sends the load-to-card token of the signed-in user.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("x-auth-token", "L2C-1001").build())
        }.build()
        return Retrofit.Builder().baseUrl(StubServer.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stop() = StubServer.stop()

    private fun storeSelector() = StubServer.start(0).let { StoreSelectorViewModel(
        GetStores(RemoteStoreRepository(retrofit().create(StoreService::class.java)), reporter), aep
    ) }

    @Test
    fun zipSearchListsTheStoresAndAnInvalidZipIsRefusedWithoutASearch() = runBlocking {
        val viewModel = storeSelector()
        viewModel.fetchStores("10001")
        assertEquals(listOf(101, 102, 103), viewModel.stores.value!!.map { it.storeNumber })
        assertNull(viewModel.errorMessage.value)
        assertEquals(false, viewModel.loading.value)

        viewModel.fetchStores("1000")
        assertTrue(viewModel.errorMessage.value!!.startsWith("Please enter a valid zip code"))
        assertEquals(listOf(101, 102, 103), viewModel.stores.value!!.map { it.storeNumber })
        assertEquals(listOf("10001", "1000"), events.mapNotNull { it.evarsMap["eVar53"] })
        assertEquals(1, events.count { it.evarsMap["eVar44"] != null })
    }

    private fun weeklyAd(): WeeklyAdViewModel {
        val sessions = FakeServer().sessions
        val coupons = EldeNexCouponRepository(retrofit().create(CouponService::class.java))
        return WeeklyAdViewModel(
            ClipProductCoupon(coupons), GetClippedCoupons(coupons, reporter), MultiActionInteractor(sessions),
            "ad-key", "staging", GetAuthStatus(sessions), GetAuthToken(sessions), retrofit().create(FlyerService::class.java),
        )
    }

    private fun WeeklyAdViewModel.clipAndAwait(id: String): WeeklyAdViewModel.WeeklyAction.PayloadAction {
        var action: WeeklyAdViewModel.WeeklyAction? = null
        viewModelScope.launch { action = actionFlow.first() }
        clipCoupon(ActionPayload(actionName = "clipCoupon", coupons = listOf(mapOf("id" to id))))
        return await { action } as WeeklyAdViewModel.WeeklyAction.PayloadAction
    }

    @Test
    fun clipFromTheAdIsAnsweredWithTheClippedCouponsAndAFailedClipStillListsThem() {
        val viewModel = weeklyAd()
        val clipped = viewModel.clipAndAwait("5001")
        assertTrue(clipped is WeeklyAdViewModel.WeeklyAction.CouponClipped)
        assertEquals("success", clipped.payload.status)
        assertTrue(mapOf("id" to "5001") in clipped.payload.coupons!!)

        val failed = viewModel.clipAndAwait("9999")
        assertTrue(failed is WeeklyAdViewModel.WeeklyAction.ClipCouponFailure)
        assertEquals("failed", failed.payload.status)
        assertTrue(mapOf("id" to "5001") in failed.payload.coupons!!)
    }
}
