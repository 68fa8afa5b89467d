package com.eldenex.feature.more.viewmodel

import account.auth.Credentials
import ajo.repository.AJORepository
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.ajo.interactor.UpdateProfileStitching
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.EventSink
import app.logging.Reporter
import app.settings.model.PushNotificationSubCategoryType
import auth.session.SessionStore
import com.eldenex.await
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushNotificationViewModelTest {
    private val server = FakeServer()
    private val reported = mutableListOf<ErrorEvent>()
    private val ajo = AJORepository(
        RuntimeEnvironment.getApplication(),
        server.retrofit.create(AJOEldeNexService::class.java),
        server.sessions,
        object : SessionStore {
            override suspend fun fetchToken(): String? = "push-token-1"
            override fun setRememberMe(localJwt: Boolean) {}
            override fun saveToken(jwt: String?) {}
            override fun clear() {}
        }
    )
    private val viewModel = PushNotificationViewModel(
        UpdateProfileStitching(ajo, AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) { reported += error }
        })),
        object : SessionStore {
            override suspend fun fetchToken(): String? = "ecid-1"
            override fun setRememberMe(localJwt: Boolean) {}
            override fun saveToken(jwt: String?) {}
            override fun clear() {}
        },
        AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) {} })
    )

    private fun awaitState(done: (Any) -> Boolean): Any = await { viewModel.state.value.takeIf(done) }

    private fun pharmacyServicesEnabled(state: Any) =
        (state as PushNotificationViewModel.UiState.Success).data.single().second
            .single { it.subCategoryType == PushNotificationSubCategoryType.PHARMACY_SERVICES }.isEnabled

    @Test
    fun optingInIsSentToTheServerAndAFailureRevertsTheToggle() = runBlocking {
        viewModel.updatePushPreference("jane@example.com", "1001", "Pharmacy services", true)
        var state = awaitState { it is PushNotificationViewModel.UiState.Success }
        assertEquals(false, pharmacyServicesEnabled(state))
        assertTrue(viewModel.event.first() is PushNotificationViewModel.UpdateResult.Error)
        assertEquals(listOf("Profile Stitching api failed"), reported.map { it.name })

        server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        viewModel.updatePushPreference("jane@example.com", "1001", "Pharmacy services", true)
        state = awaitState { it is PushNotificationViewModel.UiState.Success && pharmacyServicesEnabled(it) }
        assertTrue(pharmacyServicesEnabled(state))
        // The device's ECID (the session store's), not the switch's consent text, goes to the server.
        assertTrue(server.bodies.last(), "\"ecid\":\"ecid-1\"" in server.bodies.last())
        assertEquals(true, ajo.fetchProfile("1001").getOrThrow().channelDetail?.pushOptInIndicator)
    }
}
