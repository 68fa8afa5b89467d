package app.billing

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cart.compose.EditPaymentDetailsScreen
import app.format.yearOptions
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 72 through its screen (`change_payment/{IS_ADD_NEW_CARD}`: EditPaymentDetailsScreen with the
 * billing section and card form): a guest types a card into the form, billing stays the shipping
 * address, and Save and continue puts the card and the billing address on the stand-in server's cart.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun guestTypesACardAndSaveAndContinuePutsItWithTheBillingAddressOnTheCart() = runBlocking {
        repository.addProducts(mapOf("GLOW-CREAM-50" to 1)).getOrThrow()
        val cart = repository.setGuestShippingAddress(home, "jane@example.com").getOrThrow()
        var backToPayments = false
        val model = paymentDetailsViewModel()
        compose.setContent {
            EditPaymentDetailsScreen(model = model, viewPlaceOrder = {}, viewChangePayment = { backToPayments = true })
        }
        compose.settle { compose.onAllNodesWithText("Save and continue").fetchSemanticsNodes().isNotEmpty() }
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
        compose.settle { backToPayments }

        // The form's card, tokenized by the app's gateway, is the cart's payment
        val paid = repository.getCheckout().getOrThrow().cart
        assertEquals(cart.id, paid.id)
        assertEquals("1111", paid.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals(listOf("12 Main St"), paid.billingAddress!!.street)
        assertEquals("NY", paid.billingAddress!!.state.code)
    }
}
