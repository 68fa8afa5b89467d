package cart

import app.cart2.Cart
import core.usecase.SuspendableAction
import data.repository.ApiService

class SetCartId internal constructor(private val cartRepository: ApiService) :
    SuspendableAction<String?, Cart> {
    /**
     * Stores the given cart id (null clears it) through the repository and returns its Result unchanged;
     * no other work is done here.
     */
    override suspend fun invoke(input: String?): Result<Cart> {
        return cartRepository.setCartId(input)
    }
}
