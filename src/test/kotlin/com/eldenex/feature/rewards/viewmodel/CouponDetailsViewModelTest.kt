package com.eldenex.feature.rewards.viewmodel

import analytics2.AnalyticsEvent
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.GetAuthToken
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.logging.EventSink
import app.reward.repository.EldeNexCouponRepository
import app.ui2.Destination
import com.eldenex.await
import com.eldenex.feature.reward.data.rest.CouponService
import com.eldenex.feature.rewards.model.CouponDetailsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reward.interactor.ClipProductCoupon
import stubs.server.StubServer

/** Clipping a coupon from its details sheet: the state, the screen's event and the analytics event agree. */
@RunWith(RobolectricTestRunner::class)
class CouponDetailsViewModelTest {
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() = StubServer.stop()

    private fun viewModel(): CouponDetailsViewModel {
        val sessions = FakeServer().sessions
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("x-auth-token", "L2C-1001").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return CouponDetailsViewModel(
            ClipProductCoupon(EldeNexCouponRepository(retrofit.create(CouponService::class.java))), sessions,
            AuthEventInteractor(MultiActionInteractor(sessions)),
            AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) { events += event } }),
            GetAuthStatus(sessions), GetAuthToken(sessions),
        )
    }

    private fun details(id: String) = CouponDetailsState(
        false, id, "desc", "terms", "2.00", "Save \$2", "", "digital", "", "", 0, true, true, false, 3L,
    )

    private fun CouponDetailsViewModel.clipAndAwait(state: CouponDetailsState): Destination {
        var event: Destination? = null
        viewModelScope.launch { event = events.first() }
        clipCoupon(state)
        return await { event }
    }

    @Test
    fun clipFromDetailsMarksTheCouponClippedAndAFailedClipLeavesItUnclippedWithoutAnalytics() {
        val viewModel = viewModel()
        val ok = details("5001")
        assertEquals(CouponDetailsViewModel.ClipCouponEvent.ClippingCoupon("5001"), viewModel.clipAndAwait(ok))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ok.offerIsClipped)
        assertEquals(listOf("save \$2|2.00"), events.map { it.evarsMap["eVar58"] })

        val bad = details("9999")
        val failure = viewModel.clipAndAwait(bad)
        assertTrue(failure is CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure)
        assertEquals("9999", (failure as CouponDetailsViewModel.ClipCouponEvent.ClipCouponFailure).code)
        assertEquals(false, bad.offerIsClipped)
        assertEquals(1, events.size)
    }
}
