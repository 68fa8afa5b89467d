package com.eldenex.feature.rewards.viewmodel

import account.auth.Credentials
import analytics2.AnalyticsEvent
import android.os.Looper
import app.analytics.bridge.AepEventForwarder
import app.authentication.FakeServer
import app.logging.EventSink
import app.reward.repository.RewardRepositoryImpl
import app.rewards.history.PointsHistoryFilter
import com.eldenex.await
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.interactor.GetPointsTransactionHistory
import reward.interactor.GetPointsTransactionHistoryDetails
import stubs.server.StubServer

/** The points history with its filters (job 49) for a signed-in member, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryViewModelTest {
    @After
    fun stop() = StubServer.stop()

    @Test
    fun eachFilterLoadsItsBucketOnceAndAnEarlierFilterIsShownAgainWithoutAnotherCall() {
        val server = FakeServer()
        server.sessions.setCurrentUser(runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        val repository = RewardRepositoryImpl(server.sessions, server.retrofit.create(RewardService::class.java))
        val views = mutableListOf<AnalyticsEvent>()
        val viewModel = PointsHistoryViewModel(
            GetPointsTransactionHistory(repository, AepEventForwarder(object : EventSink {
                override fun log(aepEventData: AnalyticsEvent) { views += aepEventData }
            })),
            GetPointsTransactionHistoryDetails(repository),
        )
        // The screen collects the view model's events; each load's Loading event waits for it.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect {} }
        fun loaded(count: Int) = await { viewModel.state.value.histories.size >= count }

        loaded(1)
        val available = viewModel.state.value.histories.single().history
        assertEquals(PointsTransactionHistoryFilter.AVAILABLE, available.filter)
        assertEquals(1250, available.totalPoints)

        viewModel.selectedFilter.value = PointsHistoryFilter.CONVERTED
        loaded(2)
        val converted = viewModel.state.value.histories.first().history
        assertEquals(PointsTransactionHistoryFilter.CONVERTED, converted.filter)
        assertEquals(1000, converted.totalPoints)

        val historyCalls = server.bodies.count { "filterPointType" in it }
        assertEquals(2, historyCalls)
        viewModel.selectedFilter.value = PointsHistoryFilter.AVAILABLE
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, viewModel.state.value.histories.size)
        assertEquals(historyCalls, server.bodies.count { "filterPointType" in it })
        assertFalse(viewModel.state.value.pointsHistoryError)
        assertEquals(2, views.size)
        screen.cancel()
    }
}
