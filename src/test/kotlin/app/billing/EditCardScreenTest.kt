package app.billing

import app.cart.compose.PaymentDetailsScreen
import app.message.CardStatus
import com.eldenex.settle
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cart.interactor.AddNewCreditCardForCustomer
import app.format.yearOptions
import app.payment2.PaymentCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 73 through its screen (`edit_payment/...`: PaymentDetailsScreen with the edit form and the
 * delete sheet): a customer changes a saved card's expiry and Save updates it on the stand-in server
 * and hands back a success status; Delete card, confirmed in the sheet, removes it.
 */
@RunWith(RobolectricTestRunner::class)
class EditCardScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()


    @Test
    fun customerChangesASavedCardsExpiryThenDeletesTheCard() = runBlocking {
        signIn()
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        AddNewCreditCardForCustomer(repository, gateway)(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "03", yearOptions()[1], "123", "VI"), home, "jane@example.com", true)).getOrThrow()
        val model = editCardViewModel(savedCards().single())
        var edited: CardStatus? = null
        var deleted: Pair<Boolean, CardStatus>? = null
        compose.setContent {
            PaymentDetailsScreen(model = model, backToChangePayment = { edited = it }, deleteCard = { done, status -> deleted = done to status })
        }
        compose.settle { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }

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
        compose.settle { edited != null }

        assertEquals("Your card was updated.", edited!!.message)
        // The new expiry (the month's last second), type and last four digits reach the saved card as the form gave them
        val saved = savedCards().single().details
        assertEquals(listOf("VI", "1111", "$year-11-30 23:59:59"), listOf(saved.type, saved.maskedCC, saved.expirationDate))

        // Delete card opens the sheet; its Delete card button removes the card
        compose.onAllNodesWithText("Delete card").onLast().performClick()
        compose.settle { compose.onAllNodesWithText("Are you sure you want to delete this card?").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Delete card")[1].performClick()
        compose.settle { deleted != null }

        assertEquals(true, deleted!!.first)
        assertTrue(savedCards().isEmpty())
    }
}
