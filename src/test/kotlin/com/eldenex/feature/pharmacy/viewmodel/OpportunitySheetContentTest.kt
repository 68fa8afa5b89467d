package com.eldenex.feature.pharmacy.viewmodel

import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileStitching
import app.ajo.interactor.ProfileUnStitching
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.featureflag.FeatureFlagRepository
import app.featureflag.repository.FlagFlow
import app.featureflag.repository.PreferenceFlow
import app.logging.EventSink
import app.logging.Reporter
import app.medication.CareReminderRepository
import app.network3.Environment
import app.pharmacy.care.CareReminderCadence
import app.pharmacy.care.DeleteCareOpportunity
import app.pharmacy.care.EnrollNinetyDaysRefillAction
import app.pharmacy.care.GetCareOpportunities
import app.pharmacy.care.UpdateCareOpportunityAction
import app.pharmacy2.AcrContent
import app.pharmacy2.AcrContentDefaults
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import app.pharmacy2.HtmlText
import app.pharmacy2.Image
import auth.session.AuthService
import auth.session.SessionStore
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/**
 * The care opportunity sheet shows the content of the opportunity it was opened for, from the list the
 * reminders screen loaded: the 90-day enrolment text for a 90-day refill opportunity, the auto-refill
 * text for any other.
 */
@RunWith(RobolectricTestRunner::class)
class OpportunitySheetContentTest {
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    private val retrofit = run {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
    }
    private val errors = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) = Unit
    })
    private val repository = CareReminderRepository(
        RuntimeEnvironment.getApplication(), FakeServer().sessions, retrofit.create(ConfigurationService::class.java),
        retrofit.create(CareReminderService::class.java), Environment.fromSettings(), errors,
    )
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(false), args[0] as FeatureFlag))
    } as FeatureFlagRepository

    private fun sheetModel() = CareReminderViewModel(
        MultiActionInteractor(repository), GetCareOpportunities(repository, errors), DeleteCareOpportunity(repository, errors),
        CareReminderCadence(repository), UpdateCareOpportunityAction(repository, errors), EnrollNinetyDaysRefillAction(repository),
        GetECIDStatus(unused<AuthService>(), errors), unused<AuthService>(), unused<SessionStore>(), FeatureFlagSource(flags),
        ProfileStitching(unused<AuthService>(), errors), ProfileUnStitching(unused<AuthService>(), errors),
        AepEventForwarder(object : EventSink { override fun log(event: analytics2.AnalyticsEvent) = Unit }),
    )

    private fun content(heading: String) =
        AcrContent(HtmlText("consent"), HtmlText("Learn more"), "https://example.test/$heading", "OK", HtmlText("about $heading"), heading, Image(""))

    private fun opportunity(ids: List<Int>, type: CareOpportunityStatus) = CareOpportunity(
        ids, "", 311, "", "", type, null, null, 21, 22, 0, content("auto refill $ids"), content("90 days $ids"),
    )

    @After
    fun stop() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    @Test
    fun sheetShowsTheContentOfItsOpportunity() {
        repository.observeRefills().tryEmit(CareOpportunitiesList(listOf(
            opportunity(listOf(7, 8), CareOpportunityStatus.PRESCRIPTION_REFILL),
            opportunity(listOf(9), CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT),
        ), null, null, false))

        val acrSheet = sheetModel()
        assertEquals(AcrContentDefaults.empty, acrSheet.uiState.value)
        acrSheet.setReminderSummaryToViewed(8)
        val ninetyDaySheet = sheetModel()
        ninetyDaySheet.setReminderSummaryToViewed(9)
        val unknownSheet = sheetModel()
        unknownSheet.setReminderSummaryToViewed(5)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("auto refill [7, 8]", acrSheet.uiState.value.heading)
        assertEquals("90 days [9]", ninetyDaySheet.uiState.value.heading)
        assertEquals(AcrContentDefaults.empty, unknownSheet.uiState.value)
    }
}
