package cart

import app.cart2.Cart
import core.usecase.SuspendableAction
import data.repository.ApiService

class SetCartId(private val cartRepository: ApiService) :
    SuspendableAction<String, Cart> {
    /**
     * Runs the repository's cancelOrder with the given order id and returns its Result unchanged;
     * no other work is done here.
     */
    override suspend fun execute(orderId: String): Result<Cart> {
        return cartRepository.cancelOrder(orderId)
    }
}
