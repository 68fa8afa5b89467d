package rewardhistory

import account.auth.Credentials
import analytics2.AnalyticsEvent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics.bridge.AepEventForwarder
import app.authentication.FakeServer
import app.logging.EventSink
import app.reward.repository.RewardRepositoryImpl
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.interactor.GetRewardTransactionHistory
import stubs.server.StubServer

/** The bonus-cash history sheet (EmptyStateSheet's content, job 49) for a signed-in member, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RewardHistoryContentTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun stop() = StubServer.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun availableBonusCashOpensToItsTransactionsAndAnEmptyFilterSaysSo() {
        val server = FakeServer()
        server.sessions.setCurrentUser(runBlocking { server.sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
        val repository = RewardRepositoryImpl(server.sessions, server.retrofit.create(RewardService::class.java))
        val viewModel = RewardHistoryViewModel(
            GetRewardTransactionHistory(repository, AepEventForwarder(object : EventSink {
                override fun log(aepEventData: AnalyticsEvent) {}
            })),
        )
        compose.setContent { RewardHistoryContent(viewModel) }

        // The available bucket holds one $4.00 conversion; its row opens to the transaction.
        compose.settle { shown("Available bonus cash: ") }
        compose.onNodeWithText("Points conversion").assertDoesNotExist()
        compose.onAllNodesWithText("$4.00")[2].performClick()
        compose.settle { shown("Points conversion") }
        compose.onNodeWithText("Points conversion").assertExists()

        // Nothing is pending, so that filter shows its empty state.
        compose.onNodeWithText("Pending").performClick()
        compose.settle { shown("No activity yet") }
        compose.onNodeWithText("No activity yet").assertExists()
    }
}
