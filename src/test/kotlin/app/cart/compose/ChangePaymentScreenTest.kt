package app.cart.compose

import app.billing.CardServerTest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart2.ShippingMethod
import app.payment2.PaymentCard
import com.eldenex.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 74 through the update_payment destination: ChangePaymentScreen lists the customer's saved
 * cards, and Continue with another card puts that card and its billing address on the server cart.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentScreenTest : CardServerTest() {
    @get:Rule
    val compose = createComposeRule()


    @Test
    fun continueWithAnotherSavedCardPutsItOnTheServerCart() = runBlocking {
        signIn()
        // An addressed cart, as the cart and the place-order screen hand on to this screen.
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        repository.setShippingAddress(home).getOrThrow()
        repository.setShippingMethod(ShippingMethod.BEST_WAY).getOrThrow()
        val add = AddNewCreditCardForCustomer(repository, gateway)
        add(AddNewCreditCardForCustomer.Params(PaymentCard("4111111111111111", "07", "2039", "123", "VI"), home, "jane@example.com", true)).getOrThrow()
        add(AddNewCreditCardForCustomer.Params(PaymentCard("4242424242424242", "08", "2039", "123", "VI"), home, "jane@example.com", false)).getOrThrow()
        val model = changePaymentViewModel()
        var done = false
        compose.setContent {
            ChangePaymentScreen(
                model = model, initialCardStatus = null, isCardUnMappedFromCart = mutableStateOf(false),
                addNewCreditCard = {}, actions = {}, editCreditCard = { _, _, _, _ -> }, onSuccess = { done = true },
            )
        }
        compose.settle { compose.onAllNodesWithText("ending in 4242").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ending in 4242").performClick()
        compose.onNodeWithText("Continue").performClick()
        // The card goes on the cart, then its saved billing address (with the phone it was saved with); then the screen is done.
        compose.settle { done }

        assertEquals("4242", repository.getCurrentCart()!!.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals("2125550101", repository.getCurrentCart()!!.billingAddress!!.country)
    }
}
