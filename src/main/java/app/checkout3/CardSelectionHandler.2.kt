package app.checkout3

import app.cart2.Cart

/**
 * Any card selection ignores both the cart and the default flag and simply navigates back.
 */
internal class CardSelectionHandler(private val checkoutViewModel: CheckoutNavActions): (Cart, Boolean) -> Unit {
    override fun invoke(data: Cart, isDefault: Boolean) {
        checkoutViewModel.backOrReturn()
    }
}
