package app.billing

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.auth.interceptor.BearerTokenInterceptor
import app.authentication.EldeNexAuthenticationRepository
import app.contract.Labeled
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import app.payment2.MerchantConfig
import app.payment2.PaymentCard
import app.payment2.TokenizedPaymentCard
import authentication.remote.AuthApi
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * What the card tests share: the stand-in server, a session repository on it and the app's cart repository whose
 * GraphQL client sends the signed-in customer's token.
 */
abstract class CardServerTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    protected lateinit var sessions: EldeNexAuthenticationRepository
    protected lateinit var repository: CartRepositoryImpl
    protected lateinit var reporter: Reporter
    protected lateinit var tracker: AepEventForwarder

    /** The Authorize.Net service can't be reached here: this one hands back an opaque token for the card, as the service would. */
    protected val gateway = object : AuthApi {
        override suspend fun sendRequest(merchantConfig: MerchantConfig, paymentCard: PaymentCard) =
            Result.success(TokenizedPaymentCard("COMMON.ACCEPT.INAPP.PAYMENT", "opaque-${paymentCard.number.takeLast(4)}", paymentCard.type, paymentCard.number.takeLast(4)))
    }
    protected val home = Address(0, "Jane", "Doe", null, listOf("12 Main St"), "New York", StateRegion(43, "NY", "New York"), "10001", "2125550101")
    @Before
    fun startTheServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val environment = Environment.fromSettings()
        val retrofit = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", retrofit.create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
        reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        // The app's GraphQL client sends the signed-in customer's token
        repository = CartRepositoryImpl(
            ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
                .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build(),
            app, reporter, sessions
        )
        tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
    }

    @After
    fun stopTheServer() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }
}
