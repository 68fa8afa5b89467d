package app.cart.compose

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.billing.CardServerTest
import app.cart2.Cart
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import java.util.concurrent.CompletableFuture
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isToggleable
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 68, 69 and 70 through the cart destination: CartScreen shows the server cart's items, its
 * plus button changes the quantity at the stand-in server, the promo code field applies a code, and
 * a member's bonus cash tick applies the redeemable bonus cash and unticking takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var viewModel: CartViewModel

    @Before
    fun setUp() {
        viewModel = cartViewModel()
    }

    private fun showCart() = compose.setContent {
        CartScreen(
            cartVm = viewModel,
            cartNavigation = CartNavigation(null, { _, _, _, _ -> }, {}, {}, { _, _ -> }, {}, {}),
        )
    }

    /**
     * The server cart once [until] holds (or after 20 s); the cart's flow is collected on the main looper, so it is read
     * off it while the looper runs.
     */
    private fun serverCart(until: (Cart) -> Boolean): Cart {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            val cart = CompletableFuture.supplyAsync { runBlocking { repository.getCheckout().getOrThrow().cart } }
            compose.settle { cart.isDone }
            if (until(cart.get()) || System.currentTimeMillis() > deadline) return cart.get()
        }
    }

    @Test
    fun theCartShowsTheServerCartsItemAndPlusChangesItsQuantityAtTheServer() = runBlocking {
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        showCart()

        compose.settle { compose.onAllNodesWithText("Vita Plus Multivitamin 100ct").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Increase quantity").performClick()
        compose.settle { repository.getCurrentCart()!!.items.single().quantity == 2 }

        assertEquals(2, repository.getCurrentCart()!!.items.single().quantity)
    }

    @Test
    fun aPromoCodeEnteredUnderTheItemsIsAppliedToTheServerCart() = runBlocking<Unit> {
        repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow()
        showCart()

        compose.settle { compose.onAllNodesWithText("Enter promo code").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("SAVE10")
        compose.onNodeWithText("Apply").performClick()
        compose.settle { repository.getCurrentCart()!!.couponCodes.isNotEmpty() }

        assertEquals(listOf("SAVE10"), repository.getCurrentCart()!!.couponCodes)
        // the field gives way to the applied code's row
        compose.settle { compose.onAllNodesWithText("SAVE10").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Remove this promo code?").assertExists()
    }

    @Test
    fun aMemberTicksBonusCashAndTheServerCartsTotalDropsByItUntilUntickingTakesItOff() = runBlocking<Unit> {
        signIn()
        val total = repository.addProducts(mapOf("VP-MULTI-100" to 2)).getOrThrow().price.grandTotal.amount
        showCart()

        compose.settle { compose.onAllNodesWithText("Apply Bonus Cash: $6.00 available").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performScrollTo().performClick()
        val cart = serverCart { it.price.grandTotal.amount < total - 5.99f }

        assertEquals(6f, cart.rewards!!.available.amount, 0.001f)
        assertTrue(cart.price.grandTotal.amount < total - 5.99f)

        // Once the cart has reloaded, unticking takes the bonus cash off the server cart again
        compose.settle { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performScrollTo().performClick()
        val after = serverCart { it.price.grandTotal.amount >= total - 0.01f }
        assertEquals(total, after.price.grandTotal.amount, 0.001f)
    }
}
