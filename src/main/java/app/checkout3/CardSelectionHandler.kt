/*
 * Turns (cart, flag) callbacks into CheckoutNavActions calls: CardSelectionHandler routes them
 * through cartStateHandler, while ReturnOnCardSelection ignores both arguments and goes back.
 */
package app.checkout3

import app.cart2.Cart
import com.eldenex.feature.cart.navigation.navtype.CardDetails

class CardSelectionHandler(
    private val navActions: CheckoutNavActions,
    private val showSaveOption: Boolean,
    private val cardDetails: CardDetails?
) : (Cart, Boolean) -> Unit {
    override fun invoke(cart: Cart, isCardAdded: Boolean) {
        // The flag arrives as shouldPlaceOrder, and a null cardDetails passes a null card.
        navActions.cartStateHandler(cart, isCardAdded, showSaveOption, cardDetails?.card)
    }
}

internal class ReturnOnCardSelection(private val checkoutViewModel: CheckoutNavActions): (Cart, Boolean) -> Unit {
    override fun invoke(data: Cart, isDefault: Boolean) {
        checkoutViewModel.backOrReturn()
    }
}
