package app.auth.interactor

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.AddRewardsRepository
import app.authentication.FakeServer
import app.logging.EventSink
import app.logging.Reporter
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel.AddRewardsEvent
import com.eldenex.feature.authentication.viewmodel.addRewardsAccountJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Adding a rewards account without a session, through the stand-in server (the signed-in enrolment is the start test bonusCashLink...). */
@RunWith(RobolectricTestRunner::class)
class EnrollRewardsAccountTest {
    private val server = FakeServer()
    private val reported = mutableListOf<ErrorEvent>()
    private val enroll = EnrollRewardsAccount(
        AddRewardsRepository(server.retrofit.create(AuthenticationService::class.java), server.sessions),
        AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) {
                reported += error
            }
        })
    )

    private val tracked = mutableListOf<AnalyticsEvent>()
    private val viewModel = AddRewardsViewModel(enroll, AepEventForwarder(object : EventSink {
        override fun log(aepEventData: AnalyticsEvent) {
            tracked += aepEventData
        }
    }))

    /** Runs the screen's submit job and returns the events the screen receives. */
    private fun submit(phoneNumber: String, optIn: Boolean): List<AddRewardsEvent> = runBlocking {
        val events = mutableListOf<AddRewardsEvent>()
        val receiver = launch { viewModel.eventFlow.collect { events += it } }
        viewModel.addRewardsAccountJob(phoneNumber, optIn)
        yield()
        receiver.cancel()
        events
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun withoutASessionTheFailureIsReportedAndShown() {
        val events = submit("3105550123", optIn = false)

        assertEquals(AddRewardsEvent.Idle, events[0])
        assertTrue(events[1] is AddRewardsEvent.AddRewardsFailure)
        assertEquals(listOf("add_rewards_account"), reported.map { it.name })
        assertEquals(listOf("errortracked"), tracked.map { it.eventName })
        assertEquals(1, tracked[0].eventsMap["event80"])
    }
}
