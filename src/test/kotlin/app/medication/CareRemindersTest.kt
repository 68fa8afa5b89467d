package app.medication

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.actions.ActionType
import app.actions.buildActionRecords
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.Reporter
import app.network3.Environment
import app.pharmacy.OpportunityId
import app.pharmacy.care.CareReminderCadence
import app.pharmacy.care.EnrollNinetyDaysRefillAction
import app.pharmacy2.AcrContentDefaults
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService
import com.eldenex.logic.rest.service.RAMobileServices
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Care reminders: the 90-day refill enrolment, the reminder cadence and the action records of an opportunity. */
@RunWith(RobolectricTestRunner::class)
class CareRemindersTest {
    private val sessions = FakeServer().sessions
    private val retrofit = run {
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
    }
    private val repository = CareReminderRepository(
        RuntimeEnvironment.getApplication(), sessions, retrofit.create(ConfigurationService::class.java),
        retrofit.create(CareReminderService::class.java), Environment.fromSettings(),
        AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) = Unit
        })
    )

    @After
    fun stop() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    @Test
    fun ninetyDayRefillEnrolmentNeedsALiveSession() = runBlocking {
        val session = sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()
        sessions.setCurrentUser(session)
        assertTrue(EnrollNinetyDaysRefillAction(repository).invoke(Unit).isSuccess)

        retrofit.create(RAMobileServices::class.java).signOutUser(session.casToken).blockingFirst()
        assertTrue(EnrollNinetyDaysRefillAction(repository).invoke(Unit).isFailure)
    }

    @Test
    fun reminderDialogShowsAtTheFirstFourthAndSeventhCountAndTheCountStopsAtEight() = runBlocking {
        val cadence = CareReminderCadence(repository)
        val counts = (1..10).map {
            cadence(CareReminderCadence.Param(10002)).getOrThrow()
            cadence(CareReminderCadence.Param(10001)).getOrThrow()
        }
        assertEquals(listOf(1, 4, 7), counts.filter { it.showDialog }.map { it.count })
        assertEquals(8, counts.last().count)
    }

    @Test
    fun actionRecordsCarryTheSuccessOrCancelActionOfTheMatchingOpportunity() {
        val opportunity = CareOpportunity(
            listOf(7, 8), "", 311, "", "", CareOpportunityStatus.PRESCRIPTION_REFILL, null, null,
            21, 22, 0, AcrContentDefaults.empty, AcrContentDefaults.empty
        )
        val list = CareOpportunitiesList(listOf(opportunity), null, null, false)
        assertEquals(listOf(OpportunityId("21", "7", "311")), listOf(7, 9).buildActionRecords(list, ActionType.ACTION_SUCCESS))
        assertEquals(listOf(OpportunityId("22", "8", "311")), listOf(8).buildActionRecords(list, ActionType.ACTION_DELETE))
        assertTrue(listOf(7).buildActionRecords(null, ActionType.ACTION_SUCCESS).isEmpty())
    }
}
