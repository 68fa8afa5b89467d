package cartdata

import android.os.Looper
import app.billing.CardServerTest
import app.cart.interactor.RemoveCartItem
import app.model.address.Address
import app.model.address.StateRegion
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.cart.compose.CartNavigation
import app.cart.compose.PaymentMethodClickAction
import com.eldenex.await
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.PayPalTokenRoutine
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.RemovePromoCodeRoutine
import com.eldenex.feature.cart.viewmodel.ShippingMethodRoutine
import com.eldenex.feature.cart.viewmodel.applyPromoCodeCoroutine
import com.eldenex.feature.cart.viewmodel.runPlaceOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart screen's state through CartViewModel, its interactors and CartRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest : CardServerTest() {

    private fun <T> awaitState(states: SharedFlow<T>, done: (T) -> Boolean): T {
        val job = scope.launch { states.collect {} }
        val deadline = System.currentTimeMillis() + 20_000
        while (states.replayCache.none(done) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return states.replayCache.single()
    }

    @Test
    fun cartScreenAppliesARefusesAndRemovesAPromoCode() = runBlocking {
        repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow()
        val viewModel = cartViewModel()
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
    }

    @Test
    fun cartScreenPayPalButtonAsksForTheExpressTokenAndHandsOnItsStartUrl() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        val viewModel = cartViewModel()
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
        val sheet = ModalBottomSheetState(ModalBottomSheetValue.Expanded, Density(1f))
        val checkouts = mutableListOf<List<Any?>>()
        val navigation = CartNavigation(null, { cart, acceptTnCs, toCheckout, card -> checkouts += listOf(cart.id, acceptTnCs, toCheckout, card) }, {}, {}, { _, _ -> }, {}, {})
        fun tap(viewModel: CartViewModel) {
            val state = awaitState(viewModel.uiState) { it is CartViewModel.State.Success } as CartViewModel.State.Success
            PaymentMethodClickAction(state, viewModel, navigation, scope, sheet).invoke()
        }

        // A guest cart with no address goes straight to checkout, reported as a card payment
        val guestCart = runBlocking { repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow() }
        tap(cartViewModel())
        assertEquals(listOf(listOf(guestCart.id, false, false, null)), checkouts)
        assertEquals("Standard", events.single { it.eventName == "checkouttrackpayment" }.evarsMap["eVar163"])

        // A signed-in customer's tap loads the saved cards first
        signIn()
        val viewModel = cartViewModel()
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
        val viewModel = cartViewModel()
        val seen = java.util.Collections.synchronizedList(mutableListOf<CartViewModel.Event>())
        val collector = scope.launch { viewModel.eventBus.collect { seen += it } }
        // As the payment-method tap runs it; the routine ends once the method is set
        val routine = viewModel.viewModelScope.launch { ShippingMethodRoutine(viewModel).execute() }
        await { routine.isCompleted && seen.size >= 2 }
        Thread.sleep(300) // a repeated event would arrive in this time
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
        val line = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().items.single()

        val viewModel = cartViewModel()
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
        val viewModel = placeOrderViewModel()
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
}
