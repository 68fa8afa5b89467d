package app.reward.repository

import account.auth.Expiration2
import account.auth.Session2
import app.authentication.EldeNexAuthenticationRepository
import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import com.eldenex.await
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.logging.EventSink
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import reward.interactor.GetRewardTransactionHistory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** Points and bonus-cash history with filters (job 49), through the repository the history screens use. */
@RunWith(RobolectricTestRunner::class)
class RewardRepositoryImplTest {
    private val bodies = mutableListOf<String>()

    /** Answers the loyalty history calls the way the loyalty server does. */
    private val loyalty = Interceptor { chain ->
        val request = chain.request()
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8().also { bodies += it }
        val json = when (request.url.encodedPath) {
            "/loyalty/digital/wellness/points/transactions/history" -> when {
                "\"Available\"" in body -> """{"Status":"SUCCESS","Data":{"id":"7","filterPointType":"Available","configDays":90,
                    "pointsTransaction":[{"points":1250,"captureDate":"2024-03-20T10:00:00Z","expirationDate":"2024-06-18T10:00:00Z"},
                    {"points":300,"captureDate":"2024-03-25T10:00:00Z","expirationDate":"2024-06-23T10:00:00Z"}]}}"""
                "\"Expired\"" in body -> """{"Status":"ERROR","ErrCde":"OL0071","ErrMsg":"No points history"}"""
                else -> """{"Status":"ERROR","ErrCde":"OL0500","ErrMsg":"Service down"}"""
            }
            else -> {
                fun entry(date: String, cents: Int) = """{"Date":"$date","TotalAmount":$cents,"BonuscashDetails":[]}"""
                """{"Data":{"BonusCashTransactionHistoryData":{
                    "AvailableTransactions":[${entry("2024-02-01T00:00:00Z", 400)},${entry("2024-03-01T00:00:00Z", 200)}],
                    "AvailableSoonTransactions":[${entry("2024-04-02T00:00:00Z", 100)},${entry("2024-04-01T00:00:00Z", 300)}],
                    "ExpiringSoonTransactions":[],"ConsumedTransactions":[],"ExpiredTransactions":[]}},
                    "ResponseStatus":{"Status":"SUCCESS","Message":{}}}"""
            }
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor(loyalty).build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    private val noFlags = Proxy.newProxyInstance(
        FeatureFlagRepository::class.java.classLoader, arrayOf(FeatureFlagRepository::class.java)
    ) { _, _, _ -> error("no flag is read") } as FeatureFlagRepository

    private val auth = EldeNexAuthenticationRepository(
        RuntimeEnvironment.getApplication(),
        retrofit.create(AuthenticationService::class.java),
        retrofit.create(UserService::class.java),
        noFlags,
        object : Labeled { override val label = "" }
    ).apply {
        setCurrentUser(Session2("jane@example.com", "token-1", true, false, true, Expiration2(Long.MAX_VALUE, Long.MAX_VALUE, null, null, "", null)))
    }

    private val repository = RewardRepositoryImpl(auth, retrofit.create(RewardService::class.java))

    @Test
    fun pendingBonusCashComesSoonestFirstForTheSignedInMember() = runBlocking {
        val pending = repository.getRewardHistory(RewardTransactionHistoryFilter.PENDING).getOrThrow()
        assertEquals(listOf(300, 100), pending.transactions.map { it.totalAmount })
        assertEquals("$4.00", pending.transactionsTotalText)
        assertTrue(bodies.last().contains("\"serviceToken\":\"token-1\""))
    }

    @Test
    fun pointsHistoryAsksByServerFilterNameAndOnlyNoHistoryBecomesEmpty() = runBlocking {
        val available = repository.getPointsSummary(PointsTransactionHistoryFilter.AVAILABLE).getOrThrow()
        assertEquals(1550, available.totalPoints)
        assertTrue(bodies.last().contains("\"filterPointType\":\"Available\""))

        val expired = repository.getPointsSummary(PointsTransactionHistoryFilter.EXPIRED).getOrThrow()
        assertEquals(PointsTransactionHistoryFilter.EXPIRED, expired.filter)
        assertTrue(expired.transactions.isEmpty())

        assertTrue(repository.getPointsSummary(PointsTransactionHistoryFilter.CONVERTED).isFailure)
    }

    @Test
    fun openingTheBonusCashHistoryShowsTheAvailableBucket() {
        val logged = mutableListOf<AnalyticsEvent>()
        val sink = object : EventSink { override fun log(aepEventData: AnalyticsEvent) { logged += aepEventData } }
        val viewModel = RewardHistoryViewModel(GetRewardTransactionHistory(repository, AepEventForwarder(sink)))
        // The screen collects the view model's events; the loading event waits for it.
        val events = mutableListOf<Any>()
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect { events += it } }

        await { viewModel.state.value.histories.isNotEmpty() }
        val shown = viewModel.state.value.histories.single().history
        assertEquals(RewardTransactionHistoryFilter.AVAILABLE, shown.filter)
        assertEquals(listOf(200, 400), shown.transactions.map { it.totalAmount })
        assertEquals("pop up view", logged.single().eventName)
        assertEquals(listOf(RewardHistoryViewModel.RewardHistoryEvent.Loading), events)
        screen.cancel()
    }
}
