package app.cart.compose

import account.auth.Credentials
import app.auth.interceptor.BearerTokenInterceptor
import app.cart.interactor.GetCustomer
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import androidx.compose.runtime.mutableStateOf
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.GetCart
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart2.ShippingMethod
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * Job 74 through the update_payment destination: ChangePaymentScreen lists the customer's saved
 * cards, and Continue with another card puts that card and its billing address on the server cart.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private lateinit var sessions: EldeNexAuthenticationRepository
    private lateinit var repository: CartRepositoryImpl
    private lateinit var reporter: Reporter
    private lateinit var tracker: AepEventForwarder

    /** The Authorize.Net service can't be reached here: this one hands back an opaque token for the card, as the service would. */
    private val gateway = object : AuthApi {
        override suspend fun sendRequest(merchantConfig: MerchantConfig, paymentCard: PaymentCard) =
            Result.success(TokenizedPaymentCard("COMMON.ACCEPT.INAPP.PAYMENT", "opaque-${paymentCard.number.takeLast(4)}", paymentCard.type, paymentCard.number.takeLast(4)))
    }
    private val home = Address(0, "Jane", "Doe", null, listOf("12 Main St"), "New York", StateRegion(43, "NY", "New York"), "10001", "2125550101")
    @Before
    fun setUp() {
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
    fun tearDown() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private fun settle(until: () -> Boolean) = repeat(500) {
        if (!until()) { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle(); Thread.sleep(10) }
    }

    @Test
    fun continueWithAnotherSavedCardPutsItOnTheServerCart() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        // An addressed cart, as the cart and the place-order screen hand on to this screen.
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        repository.setShippingAddress(home).getOrThrow()
        repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        val add = AddNewCreditCardForCustomer(repository, gateway)
        add(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "07", "2039", "123", "VI"), home, "jane@example.com", true)).getOrThrow()
        add(AddNewCreditCardForCustomer.Params(PaymentCard("4242424242424242", "08", "2039", "123", "VI"), home, "jane@example.com", false)).getOrThrow()
        val model = ChangePaymentViewModel(
            GetCustomer(repository, reporter), SetPaymentMethodOnCartWithHash(repository, reporter), GetCart(repository),
            GetAuthStatus(sessions), SetBillingAddress(repository, reporter, tracker), CreatePayPalExpressToken(repository, reporter), tracker,
        )
        var done = false
        compose.setContent {
            ChangePaymentScreen(
                model = model, initialCardStatus = null, isCardUnMappedFromCart = mutableStateOf(false),
                addNewCreditCard = {}, actions = {}, editCreditCard = { _, _, _, _ -> }, onSuccess = { done = true },
            )
        }
        settle { compose.onAllNodesWithText("ending in 4242").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ending in 4242").performClick()
        compose.onNodeWithText("Continue").performClick()
        // The card goes on the cart, then its saved billing address (with the phone it was saved with); then the screen is done.
        settle { done }

        assertEquals("4242", repository.getCurrentCart()!!.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals("2125550101", repository.getCurrentCart()!!.billingAddress!!.country)
    }
}
