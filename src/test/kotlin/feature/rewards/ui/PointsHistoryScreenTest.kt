package feature.rewards.ui

import account.auth.Credentials
import analytics2.AnalyticsEvent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics.bridge.AepEventForwarder
import app.config2.ConverterModule
import app.authentication.FakeServer
import app.logging.EventSink
import app.reward.repository.RewardRepositoryImpl
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.interactor.GetPointsTransactionHistory
import reward.interactor.GetPointsTransactionHistoryDetails
import stubs.server.StubServer

/** The points history sheet (PlaceholderScreen's content, job 49): opening a capture date loads its transactions once. */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun stop() = StubServer.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun openingACaptureDateShowsItsTransactionsAndClosingKeepsThem() {
        val server = FakeServer()
        server.sessions.setCurrentUser(runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        // The app's REST converter, which writes dates as the loyalty server reads them.
        val retrofit = server.retrofit.newBuilder().apply { converterFactories().clear() }
            .addConverterFactory(ConverterModule.provideGsonConverterFactory(null)).build()
        val repository = RewardRepositoryImpl(server.sessions, retrofit.create(RewardService::class.java))
        val viewModel = PointsHistoryViewModel(
            GetPointsTransactionHistory(repository, AepEventForwarder(object : EventSink {
                override fun log(aepEventData: AnalyticsEvent) {}
            })),
            GetPointsTransactionHistoryDetails(repository),
        )
        compose.setContent { PointsHistoryScreen(viewModel) }

        // The header counts the available points; the capture date row below it shows the same 1250.
        compose.settle { compose.onAllNodesWithText("1250").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Flu shot bonus").assertDoesNotExist()
        compose.onAllNodesWithText("1250")[1].performClick()
        compose.settle { shown("Flu shot bonus") }
        compose.onNodeWithText("Flu shot bonus").assertExists()
        val detailCalls = server.bodies.count { "captureDate" in it }

        // Closing and opening the date again shows the loaded transactions without another call.
        compose.onAllNodesWithText("1250")[1].performClick()
        compose.onAllNodesWithText("1250")[1].performClick()
        compose.settle { shown("Flu shot bonus") }
        assertEquals(detailCalls, server.bodies.count { "captureDate" in it })
    }
}
