package app.more.ui

import account.auth.Credentials
import ajo.repository.AJORepository
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import app.ajo.interactor.UpdateProfileStitching
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.FakeServer
import app.logging.EventSink
import app.logging.Reporter
import auth.session.SessionStore
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The push notifications screen (PushNotificationsFragment's content): the pharmacy-services switch
 * opts the signed-in user in and out of push at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = FakeServer()
    private val tokens = object : SessionStore {
        override suspend fun fetchToken(): String? = "push-token-1"
        override fun setRememberMe(localJwt: Boolean) {}
        override fun saveToken(jwt: String?) {}
        override fun clear() {}
    }
    private val ajo = AJORepository(
        RuntimeEnvironment.getApplication(), server.retrofit.create(AJOEldeNexService::class.java), server.sessions, tokens
    )
    /**
     * The screen's push token, handed over once per [answer]: the screen redraws its sub-categories (changed in place)
     * from its loading state, which a device draws before the server answers; here the stand-in may answer first.
     */
    private val answers = Channel<Unit>(Channel.UNLIMITED)
    private val model = PushNotificationViewModel(
        UpdateProfileStitching(ajo, AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        })),
        object : SessionStore by tokens {
            override suspend fun fetchToken(): String? = answers.receive().let { tokens.fetchToken() }
        },
        AepEventForwarder(object : EventSink { override fun log(event: AnalyticsEvent) {} })
    )

    /** The screen shows its loading state while it asks the server, then the server answers. */
    private fun answer() {
        compose.waitUntil(20_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
        answers.trySend(Unit)
    }

    private fun serverOptIn() = runBlocking { ajo.fetchProfile("1001").getOrThrow().channelDetail?.pushOptInIndicator }

    @Test
    fun theSwitchOptsTheUserInAndOutAtTheServer() {
        runBlocking { server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()) }
        compose.setContent {
            PushNotificationScreen(
                model = model,
                pushNotificationData = PushNotificationViewModel.PushNotificationData("push-token-1", "jane@example.com", "1001", false),
                popBackStack = {}
            )
        }
        val switch = compose.onNode(isToggleable())
        switch.assertIsOff()

        switch.performClick()
        answer()
        compose.waitUntil(20_000) { runCatching { switch.assertIsOn() }.isSuccess }
        assertEquals(true, serverOptIn())

        switch.performClick()
        answer()
        compose.waitUntil(20_000) { runCatching { switch.assertIsOff() }.isSuccess }
        assertEquals(false, serverOptIn())
    }
}
