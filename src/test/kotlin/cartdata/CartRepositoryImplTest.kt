package cartdata

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.cart.interactor.PlaceOrder
import app.cart.interactor.SetShippingAddress
import app.logging.EventSink
import analytics2.LinkTrackingEvent
import app.authentication.EldeNexAuthenticationRepository
import app.auth.interactor.AuthEventInteractor
import app.auth.interactor.MultiActionInteractor
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.PayPalRepository
import app.cart.interactor.GetPaymentMethods
import com.eldenex.await
import com.eldenex.feature.cart.viewmodel.CheckoutViewModel
import app.cart2.ShippingMethod
import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import com.apollographql.apollo3.ApolloClient
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** A guest's cart and checkout through CartRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryImplTest {

    private val errors = mutableListOf<String>()
    private val reporter = object : Reporter {
        override fun logEvent(event: LinkTrackingEvent) {}
        override fun reportError(error: ErrorEvent) {
            errors += error.name
        }
    }
    private lateinit var repository: CartRepositoryImpl

    @Before
    fun setUp() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val environment = Environment.fromSettings()
        val retrofit = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val sessions = EldeNexAuthenticationRepository(
            RuntimeEnvironment.getApplication(),
            retrofit.create(AuthenticationService::class.java),
            retrofit.create(UserService::class.java),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, _ ->
                error("no flag is read")
            } as FeatureFlagRepository,
            object : Labeled { override val label = "" }
        )
        val apollo = ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql").build()
        repository = CartRepositoryImpl(apollo, RuntimeEnvironment.getApplication(), reporter, sessions)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    private val home = Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(0, "NY", "New York"), "12207", "5185550100")

    @Test
    fun guestFillsTheCartAndTheServerComputesItsTotals() = runBlocking {
        val added = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow()
        assertEquals(2, added.totalQuantity)
        assertEquals(19.98f, added.price.subtotal.amount, 0.001f)
        assertEquals(added, repository.getCurrentCart())

        val updated = repository.updateItemInCart(added.items.single().uid, 3).getOrThrow()
        assertEquals(3, updated.items.single().quantity)
        assertEquals("the menus' cart badge count", 3, com.eldenex.android.RAApplication.cartCount)

        val discounted = repository.applyPromoCode("SAVE10").getOrThrow()
        assertEquals(listOf("SAVE10"), discounted.couponCodes)
        // 29.97 less 10 % is 26.97; tax 7 % on that
        assertEquals(26.97f, discounted.price.subtotal.amount, 0.001f)
        assertEquals(28.86f, discounted.price.grandTotal.amount, 0.001f)

        val addressed = repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        assertEquals("Albany", addressed.shippingAddress!!.city)
        assertEquals("jane@example.com", addressed.email)

        // Under the free-shipping subtotal, the app's one shipping method adds its flat rate
        val shipped = repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        assertEquals("Best way", shipped.shippingInfo)
        assertEquals(5.99f, shipped.shippingAmount!!.amount, 0.001f)
        assertEquals(34.85f, shipped.price.grandTotal.amount, 0.001f)

        val checkout = repository.getCheckout().getOrThrow()
        assertEquals(shipped.price.grandTotal, checkout.cart.price.grandTotal)

        val removed = repository.removeItemFromCart(added.items.single().uid).getOrThrow()
        assertEquals("VP-MULTI-100", removed.item.product.sku)
        assertTrue(removed.cart.items.isEmpty())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aStoredCartTheServerNoLongerKnowsIsReplacedOnce() = runBlocking {
        repository.storeCartId("gone")
        val cart = repository.addProducts(mapOf("VP-OMEGA-180" to 1)).getOrThrow()
        assertTrue(cart.id != "gone")
        assertEquals(cart.id, repository.getStoredCartId())
        assertEquals(1, cart.totalQuantity)
    }

    @Test
    fun refusedStepsFailWithoutLosingTheCart() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()

        assertTrue(repository.applyPromoCode("NOPE").isFailure)
        assertEquals(cart, repository.getCurrentCart())

        // No payment method is set, so the server refuses the order and the cart stays
        assertTrue(repository.placeOrder().isFailure)
        assertEquals(cart.id, repository.getStoredCartId())
        assertEquals(cart, repository.getCurrentCart())
    }

    @Test
    fun streamsLoadTheStoreTermsAndTheStoredCartOnFirstSubscription() = runBlocking {
        val terms = GetDeliveryOptions(repository).map(Unit).first()
        assertEquals(35f, terms.freeShippingTotal!!.amount, 0.001f)
        assertEquals(5.99f, terms.shippingAmount!!.amount, 0.001f)
        assertEquals(0, repository.messageEvents.first())

        val cart = repository.addProducts(mapOf("GLOW-CREAM-50" to 2)).getOrThrow()
        val reopened = CartRepositoryImpl(repository.apolloClient, RuntimeEnvironment.getApplication(), reporter, repository.authenticationRepository)
        assertEquals(cart.id, reopened.errorEvents.first()!!.id)
        assertEquals(2, reopened.messageEvents.first())

        // The checkout screen's model shares the stored cart's quantity
        val checkout = CheckoutViewModel(GetPaymentMethods(reopened), AuthEventInteractor(MultiActionInteractor(reopened.authenticationRepository)))
        await { checkout.state.replayCache.isNotEmpty() }
        assertEquals(listOf(2), checkout.state.replayCache)
    }

    @Test
    fun guestPaysWithPayPalAndPlacesTheOrder() = runBlocking {
        val cart = repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
        val sessions = repository.authenticationRepository
        SetShippingAddress(repository, sessions, reporter, tracker)(SetShippingAddress.Params(home, "jane@example.com", null, null)).getOrThrow()
        repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        repository.setBillingAddress(home, true).getOrThrow()

        val payPal = CreatePayPalExpressToken(repository, reporter)(CreatePayPalExpressToken.Params()).getOrThrow()
        assertTrue(payPal.startUrl.contains(payPal.token))
        val paid = PayPalRepository(repository)(PayPalRepository.PayPalParams("PAYER-1", payPal.token, ShippingMethod.BEST_WAY)).getOrThrow()
        assertEquals("paypal_express", paid.selectedPaymentMethod!!.code)

        val placed = PlaceOrder(repository, tracker, AnalyticsEventForwarder(reporter), sessions)(PlaceOrder.Params(false, null)).getOrThrow()!!
        assertEquals(cart.id, placed.cart.id)
        assertEquals(listOf("checkoutshipping", "orderplaced"), events.map { it.eventName })
        val order = events.last()
        assertEquals(placed.code, order.evarsMap["eVar8"])
        assertEquals("guest regular", order.evarsMap["eVar38"])
        assertEquals("Guest", order.evarsMap["eVar188"])
        assertEquals(String.format("%.2f", placed.cart.price.grandTotal.amount), order.eventsMap["event40"])
        assertTrue(placed.code!!.isNotEmpty())
        assertNull(repository.getStoredCartId())
        assertNull(repository.getCurrentCart())
        assertTrue(errors.isEmpty())
    }
}
