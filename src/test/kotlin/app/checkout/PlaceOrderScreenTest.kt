package app.checkout

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.authentication.EldeNexAuthenticationRepository
import app.cart.compose.PlaceOrderScreen
import app.cart.interactor.GetCart
import app.cart.interactor.GetCustomer
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.PlaceOrder
import app.cart2.Cart
import app.cart2.ShippingMethod
import app.contract.Labeled
import featureflag.FeatureFlagUseCase
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * Job 77 through its screen: a guest's addressed and paid cart shows on the place-order screen
 * (shipping address, card, total), and its Place order button places the order on the stand-in
 * server and hands the order number and cart on to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }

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
    fun guestReviewsTheOrderAndPlaceOrderOpensTheConfirmation() = runBlocking {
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
        val sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        val repository = CartRepositoryImpl(
            ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build(), app, reporter, sessions
        )
        val tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        val home = Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(43, "NY", "New York"), "12207", "5185550100")
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        repository.setBillingAddress(home, true).getOrThrow()
        repository.setPaymentMethodOnCart(PaymentMethod.AUTHORIZE_NET, TokenizedPaymentCard("key", "token", "VI", "1111"), false).getOrThrow()
        val viewModel = PlaceOrderViewModel(
            GetCart(repository), GetAuthStatus(sessions), FeatureFlagUseCase(flags), GetDeliveryOptions(repository),
            PlaceOrder(repository, tracker, AnalyticsEventForwarder(reporter), sessions),
            MultiActionInteractor(sessions), GetCustomer(repository, reporter),
        )
        var confirmed: Pair<String, Cart>? = null

        compose.setContent {
            PlaceOrderScreen(
                model = viewModel, login = {}, enrollInWellness = {}, editShipping = {}, changePayment = {},
                updatePayment = {}, viewTermsAndConditions = {}, viewOrderConfirmation = { number, c -> confirmed = number to c },
            )
        }
        settle { compose.onAllNodesWithText("Place order").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ending in 1111").assertExists()
        // the shipping block and the billing block (the same address)
        assertEquals(2, compose.onAllNodesWithText(home.formatAddress()).fetchSemanticsNodes().size)
        compose.onNodeWithText("Place order").performScrollTo().performClick()
        settle { confirmed != null }

        val (number, ordered) = confirmed!!
        assertTrue(number.isNotEmpty())
        assertEquals(cart.id, ordered.id)
        assertEquals("jane@example.com", ordered.email)
        assertNull(repository.getStoredCartId())
    }
}
