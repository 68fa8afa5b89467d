package app.auth.sheets

import account.auth.AuthIntent
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.MultiActionInteractor
import app.authentication.FakeServer
import app.logging.EventSink
import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The link consent sheet: agreeing closes it and asks the app to open the family-link flow. */
@RunWith(RobolectricTestRunner::class)
class LinkPharmacyConsentTest {
    private val sessions = FakeServer().sessions
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val viewModel = LinkPharmacyConsentViewModel(
        AuthEventInteractor(MultiActionInteractor(sessions)),
        AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { tracked += aepEventData } }),
    )
    private var closed = 0

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun agreeingClosesTheSheetAndStartsLinkingAFamilyMember() {
        AgreeConsentAction(viewModel, true) { closed++ }()

        assertEquals(1, closed)
        assertEquals("i agree|link pharmacy account|add a family member consent", tracked.single().evarsMap["eVar7"])
        assertEquals(AuthIntent.LINK_FAMILY_MEMBER, sessions.getSessionScope().replayCache.single())
    }

    @Test
    fun cancellingOutsideTheLinkFlowOnlyClosesTheSheet() {
        CancelConsentAction(viewModel, false) { closed++ }()

        assertEquals(1, closed)
        assertTrue(tracked.isEmpty())
        assertTrue(sessions.getSessionScope().replayCache.isEmpty())
    }
}
