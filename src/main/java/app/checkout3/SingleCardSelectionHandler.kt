/*
 * Handles the delete callback of payment details: with a single card it returns to the cart with
 * true, otherwise the CardStatus goes to editCardResult.
 */
package app.checkout3

import app.message.CardStatus

internal class SingleCardSelectionHandler(
    private val isSingleCard: Boolean,
    private val checkoutViewModel: CheckoutNavActions
): (Boolean, CardStatus) -> Unit {
    override fun invoke(isChecked: Boolean, message: CardStatus) {
        when(isSingleCard){
            true-> checkoutViewModel.returnToCart(true)
            else-> checkoutViewModel.editCardResult(message)
        }
    }

}
