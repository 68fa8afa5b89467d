package app.billing

import account.auth.Credentials
import app.auth.interceptor.BearerTokenInterceptor
import app.cart.compose.PaymentDetailsScreen
import app.cart.interactor.DeletePaymentCard
import app.cart.interactor.GetCustomer
import app.cart.interactor.GetStatesAndLastCart
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart.interactor.UpdateCreditCard
import app.message.CardStatus
import com.apollographql.apollo3.network.okHttpClient
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.navigation.navtype.Details
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.GetAuthStatus
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.AddNewCreditCardForCustomer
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
 * Job 73 through its screen (`edit_payment/...`: PaymentDetailsScreen with the edit form and the
 * delete sheet): a customer changes a saved card's expiry and Save updates it on the stand-in server
 * and hands back a success status; Delete card, confirmed in the sheet, removes it.
 */
@RunWith(RobolectricTestRunner::class)
class EditCardScreenTest {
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

    private fun savedCards() = runBlocking { GetCustomer(repository, reporter).execute().getOrThrow().cardsList }

    @Test
    fun customerChangesASavedCardsExpiryThenDeletesTheCard() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        AddNewCreditCardForCustomer(repository, gateway)(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "03", "2030", "123", "VI"), home, "jane@example.com", true)).getOrThrow()
        val card = savedCards().single()
        val address = card.billingAddress
        // The card as the change-payment list hands it to the edit route
        val nav = CardInfoNav(
            Details(card.details.type, card.details.maskedCC, card.details.expirationDate), card.paymentMethodCode, card.publicHash, card.isDefault, card.hash,
            CustomerAddress(address.firstName, address.lastName, address.addressLine2, address.street, address.city,
                com.eldenex.feature.cart.navigation.navtype.StateRegion(address.state.id, address.state.code, address.state.name),
                address.zipCode, address.country, false, false),
        )
        val model = EditPaymentDetailsViewModel(
            SavedStateHandle(mapOf("EditCard" to nav, "IS_SELECTED_CARD" to false, "CUSTOMER_EMAIL" to "jane@example.com")),
            GetStatesAndLastCart(repository, reporter), GetAuthStatus(sessions), DeletePaymentCard(reporter, sessions, repository),
            UpdateCreditCard(repository), sessions, SetPaymentMethodOnCartWithHash(repository, reporter),
            SetBillingAddress(repository, reporter, tracker), tracker,
        )
        var edited: CardStatus? = null
        var deleted: Pair<Boolean, CardStatus>? = null
        compose.setContent {
            PaymentDetailsScreen(model = model, backToChangePayment = { edited = it }, deleteCard = { done, status -> deleted = done to status })
        }
        settle { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }

        // The form starts from the saved card: its last digits, expiry and billing address
        compose.onNodeWithText("1111", substring = true).assertExists()
        compose.onNodeWithText("12 Main St").assertExists()
        compose.onNodeWithContentDescription("Month").performClick()
        compose.onNodeWithText("11 - ", substring = true).performScrollTo().performClick()
        val year = yearOptions()[6]
        compose.onNodeWithContentDescription("Year").performClick()
        compose.onNodeWithText(year).performClick()
        compose.onNodeWithText("CVV").performTextInput("123")
        // The saved billing address has no phone: Edit opens its fields
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        compose.onNodeWithText("Phone number").performScrollTo().performTextInput("2125550101")
        compose.onNodeWithText("Save").assertIsEnabled().performClick()
        settle { edited != null }

        assertEquals("Your card was updated.", edited!!.message)
        val expiry = savedCards().single().details.expirationDate
        assertTrue(expiry, expiry.startsWith("$year-11-"))

        // Delete card opens the sheet; its Delete card button removes the card
        compose.onAllNodesWithText("Delete card").onLast().performClick()
        settle { compose.onAllNodesWithText("Are you sure you want to delete this card?").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Delete card")[1].performClick()
        settle { deleted != null }

        assertEquals(true, deleted!!.first)
        assertTrue(savedCards().isEmpty())
    }
}
