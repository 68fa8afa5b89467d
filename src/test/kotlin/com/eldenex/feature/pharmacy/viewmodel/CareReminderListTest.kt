package com.eldenex.feature.pharmacy.viewmodel

import account.auth.Credentials
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.viewModelScope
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
import app.pharmacy2.AcrContentDefaults
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import app.ui2.AlertType
import app.ui2.Destination
import app.zalvazo.CareReminderScreenEffects
import app.zalvazo.InlineMessage
import app.zalvazo.OpportunityDismissRequest
import auth.session.AuthService
import auth.session.SessionStore
import com.eldenex.await
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import featureflag.FeatureFlagSource

/**
 * The care reminders screen: opening it asks for notifications when they are off and loads the
 * reminders; a reminder dismissed with "yes dismiss" hides with an undo, an undone one shows again,
 * and one whose deletion the server refuses (an opportunity it doesn't know) shows again with the error.
 */
@RunWith(RobolectricTestRunner::class)
class CareReminderListTest {
    @get:Rule
    val compose = createComposeRule()

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    private val server = FakeServer()
    private val retrofit = run {
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
    }
    private val errors = AnalyticsEventForwarder(object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) = Unit
        override fun reportError(error: ErrorEvent) = Unit
    })
    private val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, args ->
        FlagFlow(PreferenceFlow(flowOf(false), args[0] as FeatureFlag))
    } as FeatureFlagRepository
    private val repository = CareReminderRepository(
        RuntimeEnvironment.getApplication(), server.sessions, retrofit.create(ConfigurationService::class.java),
        retrofit.create(CareReminderService::class.java), Environment.fromSettings(), errors,
    )
    private val effects = mutableListOf<Destination>()
    private val model = CareReminderViewModel(
        MultiActionInteractor(repository), GetCareOpportunities(repository, errors), DeleteCareOpportunity(repository, errors),
        CareReminderCadence(repository), UpdateCareOpportunityAction(repository, errors), EnrollNinetyDaysRefillAction(repository),
        GetECIDStatus(unused<AuthService>(), errors), unused<AuthService>(), unused<SessionStore>(), FeatureFlagSource(flags),
        ProfileStitching(unused<AuthService>(), errors), ProfileUnStitching(unused<AuthService>(), errors),
        AepEventForwarder(object : EventSink { override fun log(event: analytics2.AnalyticsEvent) = Unit }),
    ).also { model -> model.viewModelScope.launch { model.effects.collect { effects += it } } }

    private fun opportunity(id: Int, type: CareOpportunityStatus) = CareOpportunity(
        listOf(id), "", 101, "reminder $id", "", type, null, null, 31, 32, 0, AcrContentDefaults.empty, AcrContentDefaults.empty,
    )

    @After
    fun stop() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    @Test
    fun openingAsksForNotificationsAndDismissedRemindersHideUntilUndoneOrRefused() {
        server.sessions.setCurrentUser(runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")) }.getOrThrow())
        var askedForNotifications = false
        model.initialize("jane@example.com", "C-9001", { askedForNotifications = true }, "push-token", false)
        // Her reminders come from the stand-in server, in the content's order.
        await { model.opportunities.value.isService }
        assertEquals(listOf(CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT, CareOpportunityStatus.ACR),
            model.opportunities.value.opportunities.map { it.opportunityType })
        assertTrue(askedForNotifications)
        assertEquals(CareReminderViewModel.Effect.DeleteStarted, effects.first())

        val ninetyDays = opportunity(5101, CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT)
        val refillDue = opportunity(5102, CareOpportunityStatus.REFILL_DUE_UPCOMING)
        val list = CareOpportunitiesList(listOf(ninetyDays, refillDue), null, null, true)
        repository.observeRefills().tryEmit(list)
        model.opportunitiesState.value = list

        val showUndo = mutableStateOf(false)
        OpportunityDismissRequest({ answer -> answer("not now") }, model, showUndo).invoke(ninetyDays)
        assertTrue(ninetyDays.isEnabled)
        OpportunityDismissRequest({ answer -> answer("yes dismiss") }, model, showUndo).invoke(ninetyDays)
        assertTrue(showUndo.value)
        assertFalse(ninetyDays.isEnabled)
        assertEquals(ninetyDays, model.opportunities.value.deleteOpportunity)
        model.undoDismiss(ninetyDays)
        assertTrue(ninetyDays.isEnabled)
        assertNull(model.opportunities.value.deleteOpportunity)

        OpportunityDismissRequest({ answer -> answer("yes dismiss") }, model, showUndo).invoke(refillDue)
        effects.clear()
        model.dismissReminder(refillDue)
        await { effects.any { it is CareReminderViewModel.Effect.ErrorEffect } }
        assertTrue(refillDue.isEnabled)
        assertEquals(2, model.opportunities.value.opportunities.size)
        assertNull(model.opportunities.value.deleteOpportunity)
    }

    @Test
    fun aDeletionThatFailsShowsItsRetryMessageAsAnError() {
        // The screen's effects and inline message, as CareReminderScreen composes them, after the
        // view model's DeleteFailed (the server answered the deletion without "Update success").
        val isLoading = mutableStateOf(true)
        val showInlineMsg = mutableStateOf(false)
        val showInlineMsgType = mutableStateOf(AlertType.SUCCESS)
        val throwable = mutableStateOf<Throwable?>(null)
        compose.setContent {
            InlineMessage(null, showInlineMsg, "Please try again later", showInlineMsgType.value)
            CareReminderScreenEffects(CareReminderViewModel.Effect.DeleteFailed, isLoading, showInlineMsg, showInlineMsgType, model, throwable)
        }
        compose.waitForIdle()
        assertFalse(isLoading.value)
        assertTrue(showInlineMsg.value)
        compose.onNodeWithContentDescription("Error").assertExists()
        compose.onNodeWithContentDescription("Success").assertDoesNotExist()
    }
}
