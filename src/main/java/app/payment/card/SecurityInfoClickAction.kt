/*
 * Turns a card-type callback into a no-argument click handler that passes the form's card type at
 * click time.
 */
package app.payment.card

import app.cardform.CardFormState
import app.ui2.CardType

class SecurityInfoClickAction(
    private val onSecurityInfoClick: (CardType) -> Unit,
    private val formState: CardFormState

) : () -> Unit {
    override fun invoke() {
        val cardType = formState.cardType.value
        onSecurityInfoClick(cardType)
    }
}
