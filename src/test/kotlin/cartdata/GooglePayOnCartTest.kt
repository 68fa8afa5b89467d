package cartdata

import app.billing.CardServerTest
import app.cart.interactor.SetWalletDetailsOnCart
import app.model.address.Address
import app.model.address.StateRegion
import app.payment2.TokenizedPaymentCard
import app.payment2.WalletTransaction
import com.eldenex.feature.cart.viewmodel.WalletViewModel
import com.eldenex.feature.cart.viewmodel.WalletViewModel.WalletEvent
import com.eldenex.feature.cart.viewmodel.setWalletOnCart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Google Pay (job 76): the wallet's card and addresses that GooglePayActivity hands on are set on a guest's cart. */
@RunWith(RobolectricTestRunner::class)
class GooglePayOnCartTest : CardServerTest() {
    @Test
    fun theWalletsCardAndAddressesAreSetOnTheGuestsCart() = runBlocking {
        repository.addProducts(mapOf("VP-MULTI-100" to 1)).getOrThrow()
        val model = WalletViewModel(SetWalletDetailsOnCart(reporter, sessions, repository))
        val home = Address(0, "Jane", "Doe", null, listOf("1 Main St"), "Albany", StateRegion(0, "NY", "New York"), "12207", "5185550100")

        val events = async { model.eventFlow.take(2).toList() }
        model.setWalletOnCart(WalletTransaction("jane@example.com", home, home, TokenizedPaymentCard("COMMON.GOOGLE.INAPP.PAYMENT", "wallet-token", "VI", "1111")))

        val (reset, set) = events.await()
        assertEquals(WalletEvent.Reset, reset)
        val cart = (set as WalletEvent.WalletSetOnCart).cart
        assertEquals("authnetcim" to "1111", cart.selectedPaymentMethod!!.code to cart.selectedPaymentMethod!!.tokenBaseData!!.ccLast4Digits)
        assertEquals("Albany" to "jane@example.com", cart.shippingAddress!!.city to cart.email)
        assertEquals("Best way", cart.shippingInfo)
    }
}
