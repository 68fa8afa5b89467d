package app.auth.interactor

import app.cart2.Cart
import app.remote.CartRemoteSource
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the repository's cart estimate state flow directly, without mapping or caching.
 */
class GetPharmacyAuthState(private val pharmacyAuthRepository: CartRemoteSource) :
    Mapper<Unit, Flow<Cart?>> {

    override fun map(params: Unit): Flow<Cart?> {
        return pharmacyAuthRepository.getCartFlow()
    }
}
