package checkout.shipping

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.billing.CardServerTest
import app.cart.compose.ShippingDetailsScreen
import app.cart2.Cart
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 71 through its screen: a guest fills the shipping form (the state from its drop-down), and
 * Continue puts the address and email on the stand-in server's cart, reports the checkout's shipping step and hands
 * the cart to checkout; a signed-in customer's form starts from the saved address and sends no email.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingDetailsScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private var checkedOut: Pair<Cart, Boolean>? = null

    private fun showScreen() {
        val model = shippingDetailsViewModel()
        compose.setContent {
            ShippingDetailsScreen(model = model, viewShippingPolicy = {}, checkout = { c, auth -> checkedOut = c to auth })
        }
        compose.settle { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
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
        compose.settle { compose.onAllNodesWithText("New York").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("New York").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.settle { checkedOut != null }

        val (addressed, authenticated) = checkedOut!!
        assertEquals(cart.id, addressed.id)
        assertEquals("Albany", addressed.shippingAddress!!.city)
        assertEquals("NY", addressed.shippingAddress!!.state.code)
        assertEquals("jane@example.com", addressed.email)
        assertFalse(authenticated)
        assertEquals("12207", repository.getCurrentCart()!!.shippingAddress!!.zipCode)
        assertTrue(events.any { it.eventName == "checkoutshipping" && it.evarsMap["eVar107"] == cart.id })
    }

    @Test
    fun signedInCustomersFormStartsFromTheSavedAddressAndSendsNoEmail() = runBlocking {
        signIn()
        val cart = repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        showScreen()

        // The default billing address fills the form (the state too), so Continue is ready; a
        // customer has no email field
        compose.onNodeWithText("12 Main St").assertExists()
        assertTrue(compose.onAllNodesWithText("Email").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Continue").performClick()
        compose.settle { checkedOut != null }

        val (addressed, authenticated) = checkedOut!!
        assertEquals(cart.id, addressed.id)
        assertEquals("New York", addressed.shippingAddress!!.city)
        assertEquals("10001", addressed.shippingAddress!!.zipCode)
        assertEquals("2125550101", addressed.shippingAddress!!.country)
        assertTrue(authenticated)
    }
}
