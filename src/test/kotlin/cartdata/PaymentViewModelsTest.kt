package cartdata

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.authentication.EldeNexAuthenticationRepository
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.ApplyPromoCodeToCart
import app.cart.interactor.ApplyRewardToCart
import app.cart.interactor.CheckoutPaymentAnalytics
import app.cart.interactor.CheckoutStartAnalytics
import app.cart.interactor.GetCheckoutInfo
import app.cart.interactor.RemoveCartItem
import app.cart.interactor.RemovePromoCodeFromCart
import app.cart.interactor.RemoveRewardFromCart
import app.cart.interactor.SetShippingMethod
import app.cart.interactor.UpdateCartItem
import authentication.remote.OptionsApi
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.savedCardDetailsCoroutine
import interactor.GetSavedCards
import app.cart.interactor.DeletePaymentCard
import app.cart.interactor.GetCart
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.GetCustomer
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.GetStatesAndLastCart
import app.cart.interactor.PlaceOrder
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentDetailsOnCart
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart.interactor.UpdateCreditCard
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart2.CardInfo2
import app.cart2.ShippingMethod
import app.contract.Labeled
import featureflag.FeatureFlagUseCase
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import app.payment.AuthorizeNetPaymentGateway
import app.payment2.MerchantConfig
import app.payment2.PaymentCard
import app.payment2.TokenizedPaymentCard
import app.ui2.CardType
import validation.CardNumberValidator
import authentication.remote.AuthApi
import account.auth.Credentials
import app.auth.interceptor.BearerTokenInterceptor
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.navigation.navtype.Details
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.feature.cart.viewmodel.DeleteCardMethodRoutine
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.SetSelectedPaymentMethodOnCartRoutine
import com.eldenex.feature.cart.viewmodel.UpdateEditCardRoutine
import com.eldenex.feature.cart.viewmodel.paymentMethodContinuation
import com.eldenex.feature.cart.viewmodel.runPlaceOrder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.datastore.DataStoreManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.lifecycle.viewModelScope
import net.authorize.acceptsdk.AcceptSDKApiClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Adding, choosing, editing and deleting cards and placing the order through the payment view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelsTest {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private val events = mutableListOf<AnalyticsEvent>()
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }
    private lateinit var flags: FeatureFlagRepositoryImpl
    private lateinit var sessions: EldeNexAuthenticationRepository
    private lateinit var repository: CartRepositoryImpl
    private lateinit var tracker: AepEventForwarder

    /** The Authorize.Net service can't be reached here: this one hands back an opaque token for the card, as the service would. */
    private val acceptedByGateway = object : AuthApi {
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
        flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", retrofit.create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
        // The app's GraphQL client sends the signed-in customer's token
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
            .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build()
        repository = CartRepositoryImpl(apollo, app, reporter, sessions)
        tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
    }

    @After
    fun tearDown() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private fun <T> await(state: StateFlow<T>, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    private fun signIn() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
    }

    private fun paymentDetails(gateway: AuthApi, isAddNewCard: String?) = PaymentDetailsViewModel(
        SavedStateHandle(if (isAddNewCard == null) emptyMap() else mapOf("IS_ADD_NEW_CARD" to isAddNewCard)),
        GetCheckoutDetails(reporter, sessions, repository),
        SetPaymentDetailsOnCart(repository, gateway, reporter, tracker, sessions),
        GetAuthStatus(sessions),
        AddNewCreditCardForCustomer(repository, gateway),
    ).also { viewModel -> await(viewModel.uiState) { it is PaymentDetailsViewModel.PaymentDetailsUiState.Success } }

    /** Runs the screen's submit and collects the two results it sends. */
    private fun submit(viewModel: PaymentDetailsViewModel, card: PaymentCard): List<Any> = runBlocking {
        val results = async(Dispatchers.IO) { viewModel.events.take(2).toList() }
        viewModel.paymentMethodContinuation(card, home, null, true)
        results.await()
    }

    /** The first value the flow gives while the action runs; the main looper keeps running for the view models' collectors. */
    private fun <T> next(flow: Flow<T>, count: Int = 1, action: suspend () -> Unit): T {
        val result = scope.async { withTimeout(10_000) { flow.take(count).toList().last() } }
        scope.launch { action() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return runBlocking { result.await() }
    }

    private fun savedCards(): List<CardInfo2> = runBlocking { GetCustomer(repository, reporter).execute().getOrThrow().cardsList }

    @Test
    fun customerAddsACardOnFileChoosesItAndPlacesTheOrder() {
        signIn()
        val cart = runBlocking {
            repository.addProducts(mapOf("VP-MULTI-100" to 4)).getOrThrow()
            repository.setShippingAddress(home).getOrThrow()
            repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        }

        // Adding a card from the change-payment list ("Y") saves it on the account with its expiry
        val added = submit(paymentDetails(acceptedByGateway, "Y"), PaymentCard("4111111111111111", "07", "2031", "123", "VI"))
        assertEquals(listOf(PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsCompleted, PaymentDetailsViewModel.PaymentDetailsResult.AddCardRequired), added)
        val saved = savedCards().single()
        assertEquals("1111", saved.details.maskedCC)
        assertEquals("2031-07-31 23:59:59", saved.details.expirationDate)
        assertEquals("New York", saved.billingAddress.city)

        // The change-payment screen lists it and puts it on the cart with its billing address
        val change = ChangePaymentViewModel(
            GetCustomer(repository, reporter), SetPaymentMethodOnCartWithHash(repository, reporter), GetCart(repository),
            GetAuthStatus(sessions), SetBillingAddress(repository, reporter, tracker), CreatePayPalExpressToken(repository, reporter), tracker,
        )
        // As the screen does on launch
        change.viewModelScope.launch { change.loadCustomerCards() }
        val list = await(change.state) { it is ChangePaymentViewModel.UiState.Success } as ChangePaymentViewModel.UiState.Success
        assertEquals(listOf(saved.hash), list.paymentCardList.map { it.hash })
        assertEquals("jane@example.com", list.email)
        val chosen = next(change.effects) { SetSelectedPaymentMethodOnCartRoutine(change, list.paymentCardList.single()).invoke() }
            as ChangePaymentViewModel.Effect.SetPaymentMethodOnCartSuccess
        assertEquals(saved.hash, chosen.cart.selectedPaymentMethod!!.tokenbaseCardId)
        assertEquals("1111", chosen.cart.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals("12 Main St", chosen.cart.billingAddress!!.street.first())

        // The review screen places the order
        val review = PlaceOrderViewModel(
            GetCart(repository), GetAuthStatus(sessions), FeatureFlagUseCase(flags), GetDeliveryOptions(repository),
            PlaceOrder(repository, tracker, AnalyticsEventForwarder(reporter), sessions),
            MultiActionInteractor(sessions), GetCustomer(repository, reporter),
        )
        val states = scope.async { review.states.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        while (review.states.replayCache.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The screen hears Idle, then the placed order
        val placed = next(review.events, 2) { review.runPlaceOrder() }
        states.cancel()
        assertTrue(placed.toString(), placed is PlaceOrderViewModel.PlaceOrderResult.OrderPlaced)
        assertEquals(cart.id, (placed as PlaceOrderViewModel.PlaceOrderResult.OrderPlaced).cart.id)
        assertTrue(placed.orderNumber.isNotEmpty())
        assertTrue(events.any { it.eventName == "orderplaced" })
        assertNull(repository.getStoredCartId())

        // The next cart's checkout starts from the card the order was paid with
        // The view models still collect the cart on the main thread, so the looper keeps running meanwhile
        val adding = scope.async { repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow() }
        while (!adding.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val nextCart = runBlocking { adding.await() }
        val cartScreen = CartViewModel(
            GetCart(repository), FeatureFlagUseCase(flags), GetAuthStatus(sessions), GetDeliveryOptions(repository),
            GetCheckoutInfo(repository, object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) }, reporter, tracker),
            UpdateCartItem(repository, reporter), RemoveCartItem(repository, reporter, tracker), ApplyPromoCodeToCart(repository, reporter),
            RemovePromoCodeFromCart(repository, reporter), ApplyRewardToCart(repository, reporter), RemoveRewardFromCart(repository, reporter),
            CreatePayPalExpressToken(repository, reporter), SetShippingMethod(repository, reporter), CheckoutStartAnalytics(repository, tracker),
            CheckoutPaymentAnalytics(repository, tracker), tracker, GetSavedCards(repository),
        )
        // ShippingMethodRequested, then the last used card
        val lastUsed = next(cartScreen.eventBus, 2) { cartScreen.savedCardDetailsCoroutine() }
            as CartViewModel.Event.GetLastUsedCardDetailsSuccess
        assertEquals(saved.hash, lastUsed.lastUsedCard!!.hash)
        assertEquals(listOf("12 Main St"), lastUsed.lastUsedCard.address.street)
        assertEquals(nextCart.id, lastUsed.cart!!.id)
        assertTrue(lastUsed.savedCardsAvailable && lastUsed.isAuthenticated)
    }

    @Test
    fun aCardTheGatewayRefusesLeavesTheCartWithoutPayment() {
        val cart = runBlocking {
            repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
            repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        }
        val gateway = AuthorizeNetPaymentGateway(AcceptSDKApiClient.Builder(RuntimeEnvironment.getApplication(), AcceptSDKApiClient.Environment.SANDBOX).build())
        val viewModel = paymentDetails(gateway, null)

        // The form's card type comes from its number validator (the short code, "VI"); a type the merchant's config
        // lists reaches the Accept SDK, which refuses a number whose check digit fails before any token is asked for
        var type = CardType.EMPTY
        CardNumberValidator({ type = it }, true).validate("4111111111111112")
        val refused = submit(viewModel, PaymentCard("4111111111111112", "07", "2031", "123", type.code))[1]
        val error = (refused as PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsOrAddCardFailure).error
        assertEquals(error.toString(), "Please provide a valid card number.", error.cause?.message)
        val after = runBlocking { repository.getCheckout().getOrThrow().cart }
        assertEquals(cart.id, after.id)
        assertNull(after.selectedPaymentMethod)
        assertNull(after.billingAddress)
    }

    @Test
    fun customerEditsTheExpiryOfASavedCardThenDeletesIt() {
        signIn()
        runBlocking { repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow() }
        runBlocking { AddNewCreditCardForCustomer(repository, acceptedByGateway)(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "03", "2030", "123", "VI"), home, "jane@example.com", true)).getOrThrow() }
        val card = savedCards().single()
        val address = card.billingAddress
        val nav = CardInfoNav(
            Details(card.details.type, card.details.maskedCC, card.details.expirationDate), card.paymentMethodCode, card.publicHash, card.isDefault, card.hash,
            CustomerAddress(address.firstName, address.lastName, address.addressLine2, address.street, address.city,
                com.eldenex.feature.cart.navigation.navtype.StateRegion(address.state.id, address.state.code, address.state.name),
                address.zipCode, address.country, false, false),
        )
        val viewModel = EditPaymentDetailsViewModel(
            SavedStateHandle(mapOf("EditCard" to nav, "IS_SELECTED_CARD" to false, "CUSTOMER_EMAIL" to "jane@example.com")),
            GetStatesAndLastCart(repository, reporter), GetAuthStatus(sessions), DeletePaymentCard(reporter, sessions, repository),
            UpdateCreditCard(repository), sessions, SetPaymentMethodOnCartWithHash(repository, reporter),
            SetBillingAddress(repository, reporter, tracker), tracker,
        )
        val form = await(viewModel.state) { it is EditPaymentDetailsViewModel.UiState.Success } as EditPaymentDetailsViewModel.UiState.Success
        assertEquals("New York", form.selectedDetails!!.city)
        assertTrue(form.stateList.any { it.code == "NY" })

        val updated = runBlocking {
            val effects = async(Dispatchers.IO) { viewModel.eventFlow.take(2).toList() }
            UpdateEditCardRoutine(viewModel, PaymentCard("4111111111111111", "11", "2032", "123", "VI"), home).invoke()
            effects.await()
        }
        assertEquals(listOf(EditPaymentDetailsViewModel.Effect.Loading, EditPaymentDetailsViewModel.Effect.UpdatePaymentDetailsSuccess), updated)
        // The new expiry, type and last four digits reach the saved card as the form gave them
        val edited = savedCards().single().details
        assertEquals(listOf("VI", "1111", "2032-11-30 23:59:59"), listOf(edited.type, edited.maskedCC, edited.expirationDate))

        val deleted = next(viewModel.eventFlow) { DeleteCardMethodRoutine(viewModel).invoke() }
        assertEquals(EditPaymentDetailsViewModel.Effect.DeleteCardSuccess(true), deleted)
        assertTrue(savedCards().isEmpty())
    }
}
