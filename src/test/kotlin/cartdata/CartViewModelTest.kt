package cartdata

import analytics2.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.SetShippingAddress
import app.model.address.Address
import app.model.address.StateRegion
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
import com.eldenex.feature.cart.viewmodel.submitShippingDetails
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.MultiActionInteractor
import app.cart.interactor.GetCustomer
import app.cart.interactor.PlaceOrder
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.runPlaceOrder
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.Before
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import android.os.Looper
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
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import app.auth.interceptor.BearerTokenInterceptor
import account.auth.Credentials
import com.eldenex.feature.cart.viewmodel.RemoveRewardRoutine
import com.eldenex.feature.cart.viewmodel.applyRewardCoroutine
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.viewmodel.CartViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import app.cart.compose.CartNavigation
import app.cart.compose.PaymentMethodClickAction
import com.eldenex.feature.cart.viewmodel.PayPalTokenRoutine
import com.eldenex.feature.cart.viewmodel.ShippingMethodRoutine
import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.RemovePromoCodeRoutine
import com.eldenex.feature.cart.viewmodel.UpdateItemRoutine
import com.eldenex.feature.cart.viewmodel.applyPromoCodeCoroutine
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The cart screen's state through CartViewModel, its interactors and CartRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun tearDown() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private lateinit var flags: FeatureFlagRepositoryImpl
    private lateinit var sessions: EldeNexAuthenticationRepository
    private lateinit var repository: CartRepositoryImpl
    private lateinit var tracker: AepEventForwarder
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {}
    }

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
        // The app's GraphQL client sends a signed-in customer's token
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
            .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build()
        repository = CartRepositoryImpl(apollo, app, reporter, sessions)
        tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
    }

    private fun <T> awaitState(states: SharedFlow<T>, done: (T) -> Boolean): T {
        val job = scope.launch { states.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        while (states.replayCache.none(done) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return states.replayCache.single()
    }

    private fun cartViewModel(wallet: OptionsApi) = CartViewModel(
        GetCart(repository), FeatureFlagUseCase(flags), GetAuthStatus(sessions), GetDeliveryOptions(repository),
        GetCheckoutInfo(repository, wallet, reporter, tracker), UpdateCartItem(repository, reporter),
        RemoveCartItem(repository, reporter, tracker), ApplyPromoCodeToCart(repository, reporter),
        RemovePromoCodeFromCart(repository, reporter), ApplyRewardToCart(repository, reporter),
        RemoveRewardFromCart(repository, reporter), CreatePayPalExpressToken(repository, reporter),
        SetShippingMethod(repository, reporter), CheckoutStartAnalytics(repository, tracker),
        CheckoutPaymentAnalytics(repository, tracker), tracker, GetSavedCards(repository),
    )

    @Test
    fun cartScreenAppliesARefusesAndRemovesAPromoCodeAndChangesAQuantity() = runBlocking {
        val line = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().items.single()
        val viewModel = cartViewModel(object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) })
        suspend fun results(routine: suspend () -> Unit): List<CartViewModel.Event> {
            val results = async(Dispatchers.IO) { viewModel.eventBus.take(2).toList() }
            routine()
            return results.await()
        }

        assertEquals(listOf(CartViewModel.Event.ApplyingPromoCode("SAVE10"), CartViewModel.Event.PromoCodeApplied("SAVE10")),
            results { viewModel.applyPromoCodeCoroutine("SAVE10") })
        assertEquals(listOf("SAVE10"), repository.getCurrentCart()!!.couponCodes)
        assertEquals("SAVE10", events.single { it.eventName == "formcomplete" }.evarsMap["eVar11"])

        val refused = results { viewModel.applyPromoCodeCoroutine("NOPE") }[1] as CartViewModel.Event.PromoCodeApplyFailure
        assertEquals("NOPE", refused.code)
        assertEquals(refused.throwable.message.orEmpty(), events.single { it.eventName == "errortracked" }.evarsMap["eVar44"])

        assertEquals(CartViewModel.Event.PromoCodeRemoved("SAVE10"), results { RemovePromoCodeRoutine(viewModel, "SAVE10").execute() }[1])
        assertTrue(repository.getCurrentCart()!!.couponCodes.isEmpty())

        assertEquals(CartViewModel.Event.ItemUpdated(line.uid), results { UpdateItemRoutine(viewModel, line.uid, 3).execute() }[1])
        assertEquals(3, repository.getCurrentCart()!!.items.single().quantity)
    }

    @Test
    fun customerAppliesBonusCashFromTheCartScreenAndTakesItOff() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
        val total = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().price.grandTotal.amount
        val viewModel = cartViewModel(object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) })
        suspend fun results(routine: suspend () -> Unit): List<CartViewModel.Event> {
            val results = async(Dispatchers.IO) { viewModel.eventBus.take(2).toList() }
            routine()
            return results.await()
        }

        assertEquals(listOf(CartViewModel.Event.CartReloadRequested, CartViewModel.Event.RewardApplied), results { viewModel.applyRewardCoroutine("5") })
        assertEquals(total - 5f, repository.getCheckout().getOrThrow().cart.price.grandTotal.amount, 0.5f)

        assertEquals(listOf(CartViewModel.Event.RetryRequested, CartViewModel.Event.RewardRemoved), results { RemoveRewardRoutine(viewModel, "5").execute() })
        assertEquals(total, repository.getCheckout().getOrThrow().cart.price.grandTotal.amount, 0.001f)
    }

    @Test
    fun cartScreenPayPalButtonAsksForTheExpressTokenAndHandsOnItsStartUrl() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        val viewModel = cartViewModel(object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) })
        val results = async(Dispatchers.IO) { viewModel.eventBus.take(2).toList() }
        PayPalTokenRoutine(viewModel).execute()
        val (requested, created) = results.await()
        assertEquals(CartViewModel.Event.PayPalCheckoutRequested, requested)
        assertTrue((created as CartViewModel.Event.PayPalTokenCreated).url.startsWith("http"))
        // PayPal is reported as the checkout's payment method first
        val payment = events.single { it.eventName == "checkouttrackpayment" }
        assertEquals(listOf(cart.id, "Paypal"), listOf(payment.evarsMap["eVar107"], payment.evarsMap["eVar163"]))
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun paymentMethodTapSendsAGuestToCheckoutAndLoadsACustomersLastUsedCard() {
        val noWallet = object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) }
        val sheet = ModalBottomSheetState(ModalBottomSheetValue.Expanded, Density(1f))
        val checkouts = mutableListOf<List<Any?>>()
        val navigation = CartNavigation(null, { cart, acceptTnCs, toCheckout, card -> checkouts += listOf(cart.id, acceptTnCs, toCheckout, card) }, {}, {}, { _, _ -> }, {}, {})
        fun tap(viewModel: CartViewModel) {
            val state = awaitState(viewModel.uiState) { it is CartViewModel.State.Success } as CartViewModel.State.Success
            PaymentMethodClickAction(state, viewModel, navigation, scope, sheet).invoke()
        }

        // A guest cart with no address goes straight to checkout, reported as a card payment
        val guestCart = runBlocking { repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow() }
        tap(cartViewModel(noWallet))
        assertEquals(listOf(listOf(guestCart.id, false, false, null)), checkouts)
        assertEquals("Standard", events.single { it.eventName == "checkouttrackpayment" }.evarsMap["eVar163"])

        // A signed-in customer's tap loads the saved cards first
        runBlocking { sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow()) }
        val viewModel = cartViewModel(noWallet)
        val results = scope.async { viewModel.eventBus.take(2).toList() }
        tap(viewModel)
        while (!results.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (requested, loaded) = runBlocking { results.await() }
        assertEquals(CartViewModel.Event.ShippingMethodRequested, requested)
        loaded as CartViewModel.Event.GetLastUsedCardDetailsSuccess
        assertTrue(loaded.isAuthenticated)
        assertFalse(loaded.savedCardsAvailable)
        assertNull(loaded.lastUsedCard)
        assertEquals(1, checkouts.size)
    }

    @Test
    fun cartScreenSetsTheShippingMethodOnceForAnAddressedCart() {
        val addressed = runBlocking {
            repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
            repository.setGuestShippingAddress(
                Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(0, "NY", "New York"), "12207", "5185550100"),
                "jane@example.com",
            ).getOrThrow()
        }
        assertNull(addressed.shippingInfo)
        val viewModel = cartViewModel(object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) })
        val seen = java.util.Collections.synchronizedList(mutableListOf<CartViewModel.Event>())
        val collector = scope.launch { viewModel.eventBus.collect { seen += it } }
        // As the payment-method tap runs it; the routine ends once the method is set
        val routine = viewModel.viewModelScope.launch { ShippingMethodRoutine(viewModel).execute() }
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        collector.cancel()
        assertTrue(routine.isCompleted)
        assertEquals(2, seen.size)
        assertEquals(CartViewModel.Event.ShippingMethodRequested, seen[0])
        val success = seen[1] as CartViewModel.Event.ShippingMethodSuccess
        assertEquals(addressed.id, success.cart.id)
        assertTrue(success.cart.shippingInfo != null)
        assertFalse(success.isAuthenticated)
    }

    @Test
    fun guestCartScreenShowsTheCartWithTheStoreShippingTermsAndRemovesAnItem() = runBlocking {
        // Google Pay is not ready on this machine
        val wallet = object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) }
        val line = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().items.single()

        val viewModel = cartViewModel(wallet)
        val state = awaitState(viewModel.uiState) { it is CartViewModel.State.Success } as CartViewModel.State.Success
        assertEquals(line.uid, state.cart!!.items.single().uid)
        assertEquals(35f, state.freeShippingTotal!!.amount, 0.001f)
        assertEquals(5.99f, state.shippingAmount!!.amount, 0.001f)
        assertFalse(state.isWalletReadyToPay)
        assertNull(state.session)
        assertEquals(8, state.featureFlags.size)
        assertTrue(events.any { it.eventName == "cartview" })

        // Removing the line through the screen's interactor sends the cart-remove event with its product entry
        val removed = RemoveCartItem(repository, reporter, tracker)(line.uid).getOrThrow()
        assertEquals("VP-MULTI-100", removed.product.sku)
        val remove = events.single { it.eventName == "cartremove" }
        assertEquals("product;VP-MULTI-100;2;9.99;eVar69=", remove.evarsMap["eVar216"])
        assertEquals("2", remove.eventsMap["event13"])
    }

    @Test
    fun placeOrderScreenShowsTheCartAndReportsARefusedOrder() = runBlocking {
        val cart = repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
        val viewModel = PlaceOrderViewModel(
            GetCart(repository), GetAuthStatus(sessions), FeatureFlagUseCase(flags), GetDeliveryOptions(repository),
            PlaceOrder(repository, tracker, AnalyticsEventForwarder(reporter), sessions),
            MultiActionInteractor(sessions), GetCustomer(repository, reporter),
        )
        val state = awaitState(viewModel.states) { it is PlaceOrderViewModel.PlaceOrderState.Success } as PlaceOrderViewModel.PlaceOrderState.Success
        assertEquals(cart.id, state.cart.id)
        assertEquals(35f, state.freeShippingTotal!!.amount, 0.001f)
        assertNull(state.session)

        // No address or payment is on the cart: the server refuses the order and the screen hears so
        val results = async(Dispatchers.IO) { viewModel.events.take(2).toList() }
        viewModel.runPlaceOrder()
        val (idle, failure) = results.await()
        assertEquals(PlaceOrderViewModel.PlaceOrderResult.Idle, idle)
        assertTrue(failure is PlaceOrderViewModel.PlaceOrderResult.PlaceOrderFailure)
        assertTrue(events.none { it.eventName == "orderplaced" })
        assertEquals(cart.id, repository.getStoredCartId())
    }

    @Test
    fun guestSubmitsTheShippingFormAndTheCartIsAddressed() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        val viewModel = ShippingDetailsViewModel(
            GetCheckoutDetails(reporter, sessions, repository),
            SetShippingAddress(repository, sessions, reporter, tracker), GetAuthStatus(sessions), SavedStateHandle(),
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiStateFlow.value !is ShippingDetailsViewModel.ShippingDetailsState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val form = viewModel.uiStateFlow.value as ShippingDetailsViewModel.ShippingDetailsState.Success
        assertEquals(cart.id, form.cart.id)
        assertTrue(form.stateList.any { it.code == "NY" })
        assertNull(form.customer)

        val home = Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(0, "NY", "New York"), "12207", "5185550100")
        val results = async(Dispatchers.IO) { viewModel.eventFlow.take(2).toList() }
        viewModel.submitShippingDetails(home, "jane@example.com")
        val submitted = results.await()[1] as ShippingDetailsViewModel.ShippingDetailsEvent.ShippingDetailsSubmitted
        assertEquals("Albany", submitted.cart.shippingAddress!!.city)
        assertEquals("jane@example.com", submitted.cart.email)
        assertFalse(submitted.isAuthenticated)
        assertTrue(events.any { it.eventName == "checkoutshipping" && it.evarsMap["eVar107"] == cart.id })
    }
}
