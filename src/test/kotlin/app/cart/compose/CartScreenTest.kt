package app.cart.compose

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.ApplyPromoCodeToCart
import app.cart.interactor.ApplyRewardToCart
import app.cart.interactor.CheckoutPaymentAnalytics
import app.cart.interactor.CheckoutStartAnalytics
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.GetCart
import app.cart.interactor.GetCheckoutInfo
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.RemoveCartItem
import app.cart.interactor.RemovePromoCodeFromCart
import app.cart.interactor.RemoveRewardFromCart
import app.cart.interactor.SetShippingMethod
import app.cart.interactor.UpdateCartItem
import app.contract.Labeled
import featureflag.FeatureFlagUseCase
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.network3.Environment
import authentication.remote.OptionsApi
import cartdata.CartRepositoryImpl
import app.auth.interceptor.BearerTokenInterceptor
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import interactor.GetSavedCards
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import java.util.concurrent.CompletableFuture
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isToggleable
import account.auth.Credentials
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
 * Jobs 68, 69 and 70 through the cart destination: CartScreen shows the server cart's items, its
 * plus button changes the quantity at the stand-in server, the promo code field applies a code, and
 * a member's bonus cash tick applies the redeemable bonus cash.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private lateinit var repository: CartRepositoryImpl
    private lateinit var viewModel: CartViewModel
    private lateinit var sessions: EldeNexAuthenticationRepository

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
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        // The app's GraphQL client sends a signed-in customer's token
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
            .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build()
        repository = CartRepositoryImpl(apollo, app, reporter, sessions)
        val tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        val wallet = object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) }
        viewModel = CartViewModel(
            GetCart(repository), FeatureFlagUseCase(flags), GetAuthStatus(sessions), GetDeliveryOptions(repository),
            GetCheckoutInfo(repository, wallet, reporter, tracker), UpdateCartItem(repository, reporter),
            RemoveCartItem(repository, reporter, tracker), ApplyPromoCodeToCart(repository, reporter),
            RemovePromoCodeFromCart(repository, reporter), ApplyRewardToCart(repository, reporter),
            RemoveRewardFromCart(repository, reporter), CreatePayPalExpressToken(repository, reporter),
            SetShippingMethod(repository, reporter), CheckoutStartAnalytics(repository, tracker),
            CheckoutPaymentAnalytics(repository, tracker), tracker, GetSavedCards(repository),
        )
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

    private fun showCart() = compose.setContent {
        CartScreen(
            cartVm = viewModel,
            cartNavigation = CartNavigation(null, { _, _, _, _ -> }, {}, {}, { _, _ -> }, {}, {}),
        )
    }

    @Test
    fun theCartShowsTheServerCartsItemAndPlusChangesItsQuantityAtTheServer() = runBlocking {
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        showCart()

        settle { compose.onAllNodesWithText("Vita Plus Multivitamin 100ct").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Increase quantity").performClick()
        settle { repository.getCurrentCart()!!.items.single().quantity == 2 }

        assertEquals(2, repository.getCurrentCart()!!.items.single().quantity)
    }

    @Test
    fun aPromoCodeEnteredUnderTheItemsIsAppliedToTheServerCart() = runBlocking<Unit> {
        repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow()
        showCart()

        settle { compose.onAllNodesWithText("Enter promo code").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("SAVE10")
        compose.onNodeWithText("Apply").performClick()
        settle { repository.getCurrentCart()!!.couponCodes.isNotEmpty() }

        assertEquals(listOf("SAVE10"), repository.getCurrentCart()!!.couponCodes)
        // the field gives way to the applied code's row
        settle { compose.onAllNodesWithText("SAVE10").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Remove this promo code?").assertExists()
    }

    @Test
    fun aMemberTicksBonusCashAndTheServerCartsTotalDropsByIt() = runBlocking<Unit> {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        val total = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().price.grandTotal.amount
        showCart()

        settle { compose.onAllNodesWithText("Apply Bonus Cash: $6.00 available").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performScrollTo().performClick()
        // The cart's flow is collected on the main looper, so the server cart is read off it while the looper runs.
        val cart = CompletableFuture.supplyAsync { runBlocking { repository.getCheckout().getOrThrow().cart } }
        settle { cart.isDone }

        assertEquals(6f, cart.get().rewards!!.available.amount, 0.001f)
        assertTrue(cart.get().price.grandTotal.amount < total - 5.99f)
    }
}
