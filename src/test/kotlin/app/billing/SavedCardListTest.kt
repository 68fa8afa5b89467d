package app.billing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.lifecycle.viewModelScope
import app.cart2.CardInfo2
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.settle
import kotlinx.coroutines.launch
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart.interactor.UpdateCreditCard
import app.payment2.PaymentCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 74's list (app.billing.PaymentSection, the body of the change-payment route): the customer's
 * saved cards as the change-payment view model loads them; Continue stays off until a card that has
 * not expired is picked, and hands that card on.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCardListTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()


    @Test
    fun continueHandsOnThePickedCardAndStaysOffForAnExpiredOne() = runBlocking {
        signIn()
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        val add = AddNewCreditCardForCustomer(repository, gateway)
        add(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "07", "2039", "123", "VI"), home, "jane@example.com", true)).getOrThrow()
        add(AddNewCreditCardForCustomer.Params(PaymentCard("5555555555554444", "01", "2039", "123", "MC"), home, "jane@example.com", false)).getOrThrow()
        // The gateway tokenizes no expired card: the saved one expires through an edit of its expiry
        val mastercard = savedCards().single { it.details.maskedCC.endsWith("4444") }
        UpdateCreditCard(repository)(UpdateCreditCard.Params(PaymentCard("5555555555554444", "01", "2020", "123", "MC"), mastercard.hash, home, "jane@example.com", false)).getOrThrow()
        val model = changePaymentViewModel()
        model.viewModelScope.launch { model.loadCustomerCards() }
        compose.settle { model.state.value is ChangePaymentViewModel.UiState.Success }
        val cards = model.state.value as ChangePaymentViewModel.UiState.Success
        var continued: CardInfo2? = null
        compose.setContent {
            PaymentSection(
                cards, mutableStateOf(null), mutableStateOf(null), {}, {}, {}, { continued = it },
            )
        }

        compose.onNodeWithText("ending in 1111").assertExists()
        compose.onNodeWithText("Expires 07/39").assertExists()
        compose.onNodeWithText("Expired 01/20").assertExists()
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("ending in 4444").performClick()
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("ending in 1111").performClick()
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        assertEquals("1111", continued!!.details.maskedCC.takeLast(4))
    }
}
