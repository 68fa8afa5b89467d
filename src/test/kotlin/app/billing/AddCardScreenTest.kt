package app.billing

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.authentication.EldeNexAuthenticationRepository
import app.cart.compose.EditPaymentDetailsScreen
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.SetPaymentDetailsOnCart
import app.contract.Labeled
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.format.yearOptions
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
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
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
 * Job 72 through its screen (`change_payment/{IS_ADD_NEW_CARD}`: EditPaymentDetailsScreen with the
 * billing section and card form): a guest types a card into the form, billing stays the shipping
 * address, and Save and continue puts the card and the billing address on the stand-in server's cart.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private lateinit var repository: CartRepositoryImpl
    private lateinit var viewModel: () -> PaymentDetailsViewModel
    private val tokenized = mutableListOf<PaymentCard>()

    /** The Authorize.Net service can't be reached here: this one hands back an opaque token for the card, as the service would. */
    private val gateway = object : AuthApi {
        override suspend fun sendRequest(merchantConfig: MerchantConfig, paymentCard: PaymentCard): Result<TokenizedPaymentCard> {
            tokenized += paymentCard
            return Result.success(TokenizedPaymentCard("COMMON.ACCEPT.INAPP.PAYMENT", "opaque-${paymentCard.number.takeLast(4)}", paymentCard.type, paymentCard.number.takeLast(4)))
        }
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
        val sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
        val reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        repository = CartRepositoryImpl(ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build(), app, reporter, sessions)
        val tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        viewModel = {
            PaymentDetailsViewModel(
                SavedStateHandle(), GetCheckoutDetails(reporter, sessions, repository),
                SetPaymentDetailsOnCart(repository, gateway, reporter, tracker, sessions), GetAuthStatus(sessions),
                AddNewCreditCardForCustomer(repository, gateway),
            )
        }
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
    fun guestTypesACardAndSaveAndContinuePutsItWithTheBillingAddressOnTheCart() = runBlocking {
        repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
        val cart = repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        var backToPayments = false
        val model = viewModel()
        compose.setContent {
            EditPaymentDetailsScreen(model = model, viewPlaceOrder = {}, viewChangePayment = { backToPayments = true })
        }
        settle { compose.onAllNodesWithText("Save and continue").fetchSemanticsNodes().isNotEmpty() }
        // Billing starts as the shipping address, shown as its summary
        compose.onNodeWithText("12 Main St").assertExists()
        compose.onNodeWithText("Save and continue").assertIsNotEnabled()

        compose.onNodeWithText("Card number").performTextInput("4111111111111111")
        compose.onNodeWithContentDescription("Month").performClick()
        compose.onNodeWithText("07", substring = true).performClick()
        val year = yearOptions()[5]
        compose.onNodeWithContentDescription("Year").performClick()
        compose.onNodeWithText(year).performClick()
        compose.onNodeWithText("CVV").performTextInput("123")
        compose.onNodeWithText("Save and continue").assertIsEnabled().performClick()
        settle { backToPayments }

        // The form's card reached the gateway as typed (type from the number), and its token the cart
        assertEquals(listOf(PaymentCard("4111111111111111", "07", year, "123", "VI")), tokenized)
        val paid = repository.getCheckout().getOrThrow().cart
        assertEquals(cart.id, paid.id)
        assertEquals("1111", paid.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals(listOf("12 Main St"), paid.billingAddress!!.street)
        assertEquals("NY", paid.billingAddress!!.state.code)
    }
}
