/*
 * Sends edits to a saved credit card, identified by hash, and returns the repository's Result
 * without logging.
 */
package app.cart.interactor

import app.cart2.CreditCard
import app.model.address.Address
import app.payment2.PaymentCard
import core.usecase.SuspendableAction
import data.repository.ApiService
class UpdateCreditCard(
    private val cartRepository: ApiService
): SuspendableAction<UpdateCreditCard.Params, CreditCard> {

    data class Params(
        val card: PaymentCard,
        val hash: String,
        val billingAddress: Address,
        val email: String?,
        val isDefault: Boolean
    )

    override suspend fun invoke(params: Params) =
        with(params) {
            /**
             * The arguments are positional, so their order must match updateCreditCard's
             * parameters. A null email becomes empty text, and only the last four characters of
             * the card number are sent.
             */
            cartRepository.updateCreditCard(
                hash,
                billingAddress,
                email.orEmpty(),
                card.year,
                card.month,
                card.cvv,
                isDefault,
                card.type,
                card.number.takeLast(4)
            )
        }

}
