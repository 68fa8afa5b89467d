package cartdata

import android.os.Looper
import app.billing.CardServerTest
import com.eldenex.await
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.savedCardDetailsCoroutine
import app.cart2.ShippingMethod
import app.payment.AuthorizeNetPaymentGateway
import app.payment2.PaymentCard
import app.ui2.CardType
import validation.CardNumberValidator
import authentication.remote.AuthApi
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.SetSelectedPaymentMethodOnCartRoutine
import com.eldenex.feature.cart.viewmodel.paymentMethodContinuation
import com.eldenex.feature.cart.viewmodel.runPlaceOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.lifecycle.viewModelScope
import net.authorize.acceptsdk.AcceptSDKApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding and choosing cards and placing the order through the payment view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelsTest : CardServerTest() {

    private fun <T> await(state: StateFlow<T>, done: (T) -> Boolean): T = com.eldenex.await { state.value?.takeIf(done) }

    private fun paymentDetails(gateway: AuthApi, isAddNewCard: String?) = paymentDetailsViewModel(gateway, isAddNewCard)
        .also { viewModel -> await(viewModel.uiState) { it is PaymentDetailsViewModel.PaymentDetailsUiState.Success } }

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

    @Test
    fun customerAddsACardOnFileChoosesItAndPlacesTheOrder() {
        signIn()
        val cart = runBlocking {
            repository.addProducts(mapOf("VP-MULTI-100" to 4)).getOrThrow()
            repository.setShippingAddress(home).getOrThrow()
            repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        }

        // Adding a card from the change-payment list ("Y") saves it on the account with its expiry
        val added = submit(paymentDetails(gateway, "Y"), PaymentCard("4111111111111111", "07", "2031", "123", "VI"))
        assertEquals(listOf(PaymentDetailsViewModel.PaymentDetailsResult.PaymentDetailsCompleted, PaymentDetailsViewModel.PaymentDetailsResult.AddCardRequired), added)
        val saved = savedCards().single()
        assertEquals("1111", saved.details.maskedCC)
        assertEquals("2031-07-31 23:59:59", saved.details.expirationDate)
        assertEquals("New York", saved.billingAddress.city)

        // The change-payment screen lists it and puts it on the cart with its billing address
        val change = changePaymentViewModel()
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
        val review = placeOrderViewModel()
        val states = scope.async { review.states.collect {} }
        await { review.states.replayCache.isNotEmpty() }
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
        val cartScreen = cartViewModel()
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
}
