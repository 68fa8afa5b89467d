package checkout.shipping

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import account.auth.Credentials
import app.analytics.bridge.AepEventForwarder
import app.auth.interceptor.BearerTokenInterceptor
import app.auth.interactor.GetAuthStatus
import app.authentication.EldeNexAuthenticationRepository
import app.cart.compose.ShippingDetailsScreen
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.SetShippingAddress
import app.cart2.Cart
import app.contract.Labeled
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.network3.Environment
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Job 71 through its screen: a guest fills the shipping form (the state from its drop-down), and
 * Continue puts the address and email on the stand-in server's cart and hands the cart to checkout;
 * a signed-in customer's form starts from the saved address and sends no email.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingDetailsScreenTest {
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

    private lateinit var sessions: EldeNexAuthenticationRepository
    private lateinit var repository: CartRepositoryImpl
    private lateinit var viewModel: () -> ShippingDetailsViewModel
    private var checkedOut: Pair<Cart, Boolean>? = null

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
        repository = CartRepositoryImpl(
            ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
                .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build(),
            app, reporter, sessions
        )
        val tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        viewModel = {
            ShippingDetailsViewModel(
                GetCheckoutDetails(reporter, sessions, repository),
                SetShippingAddress(repository, sessions, reporter, tracker), GetAuthStatus(sessions), SavedStateHandle(),
            )
        }
    }

    private fun showScreen() {
        val model = viewModel()
        compose.setContent {
            ShippingDetailsScreen(model = model, viewShippingPolicy = {}, checkout = { c, auth -> checkedOut = c to auth })
        }
        settle { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun guestFillsTheShippingFormAndContinueAddressesTheCart() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        showScreen()
        compose.onNodeWithText("Continue").assertIsNotEnabled()

        // first name, last name, company, street, apt, city, zip, email, phone (the state is a drop-down)
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("Jane", "Doe", "", "1 Main St", "", "Albany", "12207", "jane@example.com", "5185550100")
            .forEachIndexed { index, text -> if (text.isNotEmpty()) fields[index].performTextInput(text) }
        compose.onAllNodesWithText("State")[0].performClick()
        settle { compose.onAllNodesWithText("New York").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("New York").performClick()
        compose.onNodeWithText("Continue").performClick()
        settle { checkedOut != null }

        val (addressed, authenticated) = checkedOut!!
        assertEquals(cart.id, addressed.id)
        assertEquals("Albany", addressed.shippingAddress!!.city)
        assertEquals("NY", addressed.shippingAddress!!.state.code)
        assertEquals("jane@example.com", addressed.email)
        assertFalse(authenticated)
        assertEquals("12207", repository.getCurrentCart()!!.shippingAddress!!.zipCode)
    }

    @Test
    fun signedInCustomersFormStartsFromTheSavedAddressAndSendsNoEmail() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        showScreen()

        // The default billing address fills the form (the state too), so Continue is ready; a
        // customer has no email field
        compose.onNodeWithText("12 Main St").assertExists()
        assertTrue(compose.onAllNodesWithText("Email").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Continue").performClick()
        settle { checkedOut != null }

        val (addressed, authenticated) = checkedOut!!
        assertEquals(cart.id, addressed.id)
        assertEquals("New York", addressed.shippingAddress!!.city)
        assertEquals("10001", addressed.shippingAddress!!.zipCode)
        assertEquals("2125550101", addressed.shippingAddress!!.country)
        assertTrue(authenticated)
    }
}
