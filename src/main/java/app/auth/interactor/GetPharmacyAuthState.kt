package app.auth.interactor

import account.auth.CartEstimateState
import app.remote.CartRemoteSource
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the repository's cart estimate state flow directly, without mapping or caching.
 */
class GetPharmacyAuthState(private val pharmacyAuthRepository: CartRemoteSource) :
    Mapper<Unit, Flow<CartEstimateState>> {

    override fun map(params: Unit): Flow<CartEstimateState> {
        return pharmacyAuthRepository.getCartFlow()
    }
}
