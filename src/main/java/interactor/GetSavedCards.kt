package interactor

import app.cart2.CardInfo2
import core.usecase.SuspendableAction
import data.repository.ApiService

/**
 * The signed-in customer's saved payment cards, as the customer query returns them.
 */
class GetSavedCards(
    private val repository: ApiService
) : SuspendableAction<Unit, List<CardInfo2>> {
    override suspend operator fun invoke(input: Unit): Result<List<CardInfo2>> =
        repository.getCustomer().map { it.cardsList }
}
