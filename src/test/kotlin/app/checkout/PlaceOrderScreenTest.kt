package app.checkout

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.billing.CardServerTest
import app.cart.compose.PlaceOrderScreen
import app.cart2.Cart
import app.cart2.ShippingMethod
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 77 through its screen: a guest's addressed and paid cart shows on the place-order screen
 * (shipping address, card, total), and its Place order button places the order on the stand-in
 * server and hands the order number and cart on to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun guestReviewsTheOrderAndPlaceOrderOpensTheConfirmation() = runBlocking {
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        repository.setBillingAddress(home, true).getOrThrow()
        repository.setPaymentMethodOnCart(PaymentMethod.AUTHORIZE_NET, TokenizedPaymentCard("key", "token", "VI", "1111"), false).getOrThrow()
        val viewModel = placeOrderViewModel()
        var confirmed: Pair<String, Cart>? = null

        compose.setContent {
            PlaceOrderScreen(
                model = viewModel, login = {}, enrollInWellness = {}, editShipping = {}, changePayment = {},
                updatePayment = {}, viewTermsAndConditions = {}, viewOrderConfirmation = { number, c -> confirmed = number to c },
            )
        }
        compose.settle { compose.onAllNodesWithText("Place order").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ending in 1111").assertExists()
        // the shipping block and the billing block (the same address)
        assertEquals(2, compose.onAllNodesWithText(home.formatAddress()).fetchSemanticsNodes().size)
        compose.onNodeWithText("Place order").performScrollTo().performClick()
        compose.settle { confirmed != null }

        val (number, ordered) = confirmed!!
        assertTrue(number.isNotEmpty())
        assertEquals(cart.id, ordered.id)
        assertEquals("jane@example.com", ordered.email)
        assertNull(repository.getStoredCartId())
    }
}
